/*
 * Holds typed references to the views of the level-upgrade banner layout: a RelativeLayout
 * container, two PAG views, two images, a MarqueeTextView and two FontTextViews under a
 * FrameLayout root. inflate creates R.layout.view_level_upgrade_banner without attaching it, adds
 * it to the parent only on request, then hands the root to bind. bind looks up nine child views by
 * id, each required, and either builds the binding or throws naming the first id it could not
 * find. The root FrameLayout is stored twice, as the private root returned by getRoot and as the
 * public rootAliasView.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.font.FontTextView;
import com.telvavan.yindui.lantaren.view.MarqueeTextView;

import androidx.viewbinding.ViewBinding;

import org.libpag.PAGView;

public final class LevelUpgradeBannerBinding implements ViewBinding {
    @NonNull
    public final MarqueeTextView descView;

    @NonNull
    public final ImageView bannerBgView;

    @NonNull
    public final PAGView nobleBannerView;

    @NonNull
    public final RelativeLayout nobleContainer;

    /**
     * Kept private and exposed through getRoot, whose return type is narrowed from View to
     * FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Same object as rootView, since bind passes the root view for both parameters; it gives
     * callers public field access to the root.
     */
    @NonNull
    public final FrameLayout rootAliasView;

    @NonNull
    public final FrameLayout wealthContainer;

    @NonNull
    public final PAGView wealthBgView;

    @NonNull
    public final FontTextView wealthDescView;

    @NonNull
    public final FontTextView wealthNameView;

    @NonNull
    public final ImageView wealthIconView;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private LevelUpgradeBannerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rootAliasView, @NonNull FrameLayout wealthContainer, @NonNull ImageView bannerBgView, @NonNull ImageView wealthIconView, @NonNull PAGView nobleBannerView, @NonNull PAGView wealthBgView, @NonNull RelativeLayout nobleContainer, @NonNull MarqueeTextView descView, @NonNull FontTextView wealthDescView, @NonNull FontTextView wealthNameView) {
        this.rootView = rootView;
        this.rootAliasView = rootAliasView;
        this.wealthContainer = wealthContainer;
        this.bannerBgView = bannerBgView;
        this.wealthIconView = wealthIconView;
        this.nobleBannerView = nobleBannerView;
        this.wealthBgView = wealthBgView;
        this.nobleContainer = nobleContainer;
        this.descView = descView;
        this.wealthDescView = wealthDescView;
        this.wealthNameView = wealthNameView;
    }

    /**
     * Resolves each required child with findViewById, which also matches the view itself and
     * searches its whole subtree. The lookups nest so that a null at any step skips straight to
     * the throw.
     */
    @NonNull
    public static LevelUpgradeBannerBinding bind(@NonNull View view) {
        // Cast before any lookup, so a root that is not a FrameLayout fails here with
        // ClassCastException rather than NullPointerException.
        FrameLayout rootView = (FrameLayout) view;
        // i always holds the id of the lookup being tried, so the exception reports the first
        // missing view; e.g. if the first six lookups succeed and tv_desc is absent, i equals
        // R.id.tv_desc when control reaches the throw.
        int i = R.id.fl_wealth_container;
        FrameLayout wealthContainer = (FrameLayout) view.findViewById(R.id.fl_wealth_container);
        if (wealthContainer != null) {
            i = R.id.iv_banner_bg;
            ImageView bannerBgView = (ImageView) view.findViewById(R.id.iv_banner_bg);
            if (bannerBgView != null) {
                i = R.id.iv_wealth_icon;
                ImageView wealthIconView = (ImageView) view.findViewById(R.id.iv_wealth_icon);
                if (wealthIconView != null) {
                    i = R.id.pag_noble_banner;
                    PAGView nobleBannerView = (PAGView) view.findViewById(R.id.pag_noble_banner);
                    if (nobleBannerView != null) {
                        i = R.id.pag_wealth_bg;
                        PAGView wealthBgView = (PAGView) view.findViewById(R.id.pag_wealth_bg);
                        if (wealthBgView != null) {
                            i = R.id.rl_noble_container;
                            RelativeLayout nobleContainer = (RelativeLayout) view.findViewById(R.id.rl_noble_container);
                            if (nobleContainer != null) {
                                i = R.id.tv_desc;
                                MarqueeTextView descView = (MarqueeTextView) view.findViewById(R.id.tv_desc);
                                if (descView != null) {
                                    i = R.id.tv_wealth_desc;
                                    FontTextView wealthDescView = (FontTextView) view.findViewById(R.id.tv_wealth_desc);
                                    if (wealthDescView != null) {
                                        i = R.id.tv_wealth_name;
                                        FontTextView wealthNameView = (FontTextView) view.findViewById(R.id.tv_wealth_name);
                                        if (wealthNameView != null) {
                                            // rootView fills both the root and rootAliasView
                                            // slots. The other arguments must follow the
                                            // constructor's parameter order, because several share
                                            // a type and a swap would still compile.
                                            return new LevelUpgradeBannerBinding(rootView, rootView, wealthContainer, bannerBgView, wealthIconView, nobleBannerView, wealthBgView, nobleContainer, descView, wealthDescView, wealthNameView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the int id in i into
        // its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Overload with no parent: the root gets no layout params from a parent and is not attached
     * anywhere.
     */
    @NonNull
    public static LevelUpgradeBannerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LevelUpgradeBannerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false so bind receives the banner root. Passing attachToParent true
        // with a null viewGroup throws NullPointerException.
        View root = layoutInflater.inflate(R.layout.view_level_upgrade_banner, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // bind runs after any addView, so a missing child still throws even though the view is
        // already in the parent.
        return bind(root);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the same FrameLayout object as rootAliasView.
        return this.rootView;
    }
}

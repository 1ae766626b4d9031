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

/**
 * Binds view_level_upgrade_banner, which has a noble part and a wealth part. All nine child views
 * are required, and rootAliasView is the same FrameLayout as the private root.
 */
public final class LevelUpgradeBannerBinding implements ViewBinding {
    @NonNull
    public final MarqueeTextView descView;

    @NonNull
    public final ImageView bannerBgView;

    @NonNull
    public final PAGView nobleBannerView;

    @NonNull
    public final RelativeLayout nobleContainer;

    @NonNull
    private final FrameLayout rootView;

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

    private LevelUpgradeBannerBinding(@NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2, @NonNull FrameLayout frameLayout3, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull PAGView pAGView, @NonNull PAGView pAGView2, @NonNull RelativeLayout relativeLayout, @NonNull MarqueeTextView marqueeTextView, @NonNull FontTextView fontTextView, @NonNull FontTextView fontTextView2) {
        this.rootView = frameLayout;
        this.rootAliasView = frameLayout2;
        this.wealthContainer = frameLayout3;
        this.bannerBgView = imageView;
        this.wealthIconView = imageView2;
        this.nobleBannerView = pAGView;
        this.wealthBgView = pAGView2;
        this.nobleContainer = relativeLayout;
        this.descView = marqueeTextView;
        this.wealthDescView = fontTextView;
        this.wealthNameView = fontTextView2;
    }

    @NonNull
    public static LevelUpgradeBannerBinding bind(@NonNull View view) {
        // The root is cast before any lookup, so a root that is not a FrameLayout throws
        // ClassCastException before any missing child is checked.
        FrameLayout frameLayout = (FrameLayout) view;
        // Lookups run in a fixed order and stop at the first null. i then names that view in the
        // exception: with tv_desc and tv_wealth_name both missing, only tv_desc is reported.
        int i = R.id.fl_wealth_container;
        FrameLayout frameLayout2 = (FrameLayout) view.findViewById(R.id.fl_wealth_container);
        if (frameLayout2 != null) {
            i = R.id.iv_banner_bg;
            ImageView imageView = (ImageView) view.findViewById(R.id.iv_banner_bg);
            if (imageView != null) {
                i = R.id.iv_wealth_icon;
                ImageView imageView2 = (ImageView) view.findViewById(R.id.iv_wealth_icon);
                if (imageView2 != null) {
                    i = R.id.pag_noble_banner;
                    PAGView pAGView = (PAGView) view.findViewById(R.id.pag_noble_banner);
                    if (pAGView != null) {
                        i = R.id.pag_wealth_bg;
                        PAGView pAGView2 = (PAGView) view.findViewById(R.id.pag_wealth_bg);
                        if (pAGView2 != null) {
                            i = R.id.rl_noble_container;
                            RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.rl_noble_container);
                            if (relativeLayout != null) {
                                i = R.id.tv_desc;
                                MarqueeTextView marqueeTextView = (MarqueeTextView) view.findViewById(R.id.tv_desc);
                                if (marqueeTextView != null) {
                                    i = R.id.tv_wealth_desc;
                                    FontTextView fontTextView = (FontTextView) view.findViewById(R.id.tv_wealth_desc);
                                    if (fontTextView != null) {
                                        i = R.id.tv_wealth_name;
                                        FontTextView fontTextView2 = (FontTextView) view.findViewById(R.id.tv_wealth_name);
                                        if (fontTextView2 != null) {
                                            // frameLayout fills both the root and rootAliasView
                                            // slots. The other arguments must follow the
                                            // constructor's parameter order, because several share
                                            // a type and a swap would still compile.
                                            return new LevelUpgradeBannerBinding(frameLayout, frameLayout, frameLayout2, imageView, imageView2, pAGView, pAGView2, relativeLayout, marqueeTextView, fontTextView, fontTextView2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static LevelUpgradeBannerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LevelUpgradeBannerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot stays false so bind receives the banner root. Passing z true with a null
        // viewGroup throws NullPointerException.
        View inflate = layoutInflater.inflate(R.layout.view_level_upgrade_banner, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Returns the root bound in bind, the same instance as rootAliasView.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}

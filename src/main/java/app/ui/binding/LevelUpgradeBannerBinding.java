package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.font.FontTextView;
import com.telvavan.yindui.lantaren.view.MarqueeTextView;

import o0000OOO.OooOOO0_2;

import org.libpag.PAGView;

/**
 * Binds view_level_upgrade_banner, which has a noble part and a wealth part. All nine child views
 * are required, and rootAliasView is the same FrameLayout as the private root.
 */
public final class LevelUpgradeBannerBinding implements OooOOO0_2 {
    @OooO0o0.o0000O0_2
    public final MarqueeTextView descView;

    @OooO0o0.o0000O0_2
    public final ImageView bannerBgView;

    @OooO0o0.o0000O0_2
    public final PAGView nobleBannerView;

    @OooO0o0.o0000O0_2
    public final RelativeLayout nobleContainer;

    @OooO0o0.o0000O0_2
    private final FrameLayout rootView;

    @OooO0o0.o0000O0_2
    public final FrameLayout rootAliasView;

    @OooO0o0.o0000O0_2
    public final FrameLayout wealthContainer;

    @OooO0o0.o0000O0_2
    public final PAGView wealthBgView;

    @OooO0o0.o0000O0_2
    public final FontTextView wealthDescView;

    @OooO0o0.o0000O0_2
    public final FontTextView wealthNameView;

    @OooO0o0.o0000O0_2
    public final ImageView wealthIconView;

    private LevelUpgradeBannerBinding(@OooO0o0.o0000O0_2 FrameLayout frameLayout, @OooO0o0.o0000O0_2 FrameLayout frameLayout2, @OooO0o0.o0000O0_2 FrameLayout frameLayout3, @OooO0o0.o0000O0_2 ImageView imageView, @OooO0o0.o0000O0_2 ImageView imageView2, @OooO0o0.o0000O0_2 PAGView pAGView, @OooO0o0.o0000O0_2 PAGView pAGView2, @OooO0o0.o0000O0_2 RelativeLayout relativeLayout, @OooO0o0.o0000O0_2 MarqueeTextView marqueeTextView, @OooO0o0.o0000O0_2 FontTextView fontTextView, @OooO0o0.o0000O0_2 FontTextView fontTextView2) {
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

    @OooO0o0.o0000O0_2
    public static LevelUpgradeBannerBinding bind(@OooO0o0.o0000O0_2 View view) {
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

    @OooO0o0.o0000O0_2
    public static LevelUpgradeBannerBinding inflate(@OooO0o0.o0000O0_2 LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @OooO0o0.o0000O0_2
    public static LevelUpgradeBannerBinding inflate(@OooO0o0.o0000O0_2 LayoutInflater layoutInflater, @OooO0o0.o0000O0O_2 ViewGroup viewGroup, boolean z) {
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
    @OooO0o0.o0000O0_2
    public FrameLayout OooO00o() {
        return this.rootView;
    }
}

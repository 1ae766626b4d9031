package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.brarito.echat.R;

import o0000OOO.OooOOO0_2;

/**
 * Holds the views of the item_room_atmosphere layout. They are looked up once in bind, so callers
 * use these fields instead of calling findViewById again.
 */
public final class RoomAtmosphereItemBinding implements OooOOO0_2 {
    @OooO0o0.o0000O0_2
    private final FrameLayout rootView;

    @OooO0o0.o0000O0_2
    public final LottieAnimationView downloadStateView;

    @OooO0o0.o0000O0_2
    public final ImageView iconView;

    @OooO0o0.o0000O0_2
    public final ImageView maskView;

    @OooO0o0.o0000O0_2
    public final ImageView musicStateView;

    @OooO0o0.o0000O0_2
    public final ImageView selectStateView;

    @OooO0o0.o0000O0_2
    public final TextView titleView;

    private RoomAtmosphereItemBinding(@OooO0o0.o0000O0_2 FrameLayout frameLayout, @OooO0o0.o0000O0_2 LottieAnimationView lottieAnimationView, @OooO0o0.o0000O0_2 ImageView imageView, @OooO0o0.o0000O0_2 ImageView imageView2, @OooO0o0.o0000O0_2 ImageView imageView3, @OooO0o0.o0000O0_2 ImageView imageView4, @OooO0o0.o0000O0_2 TextView textView) {
        this.rootView = frameLayout;
        this.downloadStateView = lottieAnimationView;
        this.iconView = imageView;
        this.maskView = imageView2;
        this.musicStateView = imageView3;
        this.selectStateView = imageView4;
        this.titleView = textView;
    }

    /**
     * Every listed child must exist under view. The root itself must be a FrameLayout, or the cast
     * throws ClassCastException.
     */
    @OooO0o0.o0000O0_2
    public static RoomAtmosphereItemBinding bind(@OooO0o0.o0000O0_2 View view) {
        // i always holds the id being looked up. When a lookup returns null, the exception names
        // that first missing view, and later views are not checked.
        int i = R.id.iv_download_state;
        LottieAnimationView lottieAnimationView = (LottieAnimationView) view.findViewById(R.id.iv_download_state);
        if (lottieAnimationView != null) {
            i = R.id.iv_icon;
            ImageView imageView = (ImageView) view.findViewById(R.id.iv_icon);
            if (imageView != null) {
                i = R.id.iv_mask;
                ImageView imageView2 = (ImageView) view.findViewById(R.id.iv_mask);
                if (imageView2 != null) {
                    i = R.id.iv_music_state;
                    ImageView imageView3 = (ImageView) view.findViewById(R.id.iv_music_state);
                    if (imageView3 != null) {
                        i = R.id.iv_select_state;
                        ImageView imageView4 = (ImageView) view.findViewById(R.id.iv_select_state);
                        if (imageView4 != null) {
                            i = R.id.tv_title;
                            TextView textView = (TextView) view.findViewById(R.id.tv_title);
                            if (textView != null) {
                                return new RoomAtmosphereItemBinding((FrameLayout) view, lottieAnimationView, imageView, imageView2, imageView3, imageView4, textView);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * With no parent, LayoutInflater does not apply the layout_ attributes on the layout's root.
     */
    @OooO0o0.o0000O0_2
    public static RoomAtmosphereItemBinding inflate(@OooO0o0.o0000O0_2 LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @OooO0o0.o0000O0_2
    public static RoomAtmosphereItemBinding inflate(@OooO0o0.o0000O0_2 LayoutInflater layoutInflater, @OooO0o0.o0000O0O_2 ViewGroup viewGroup, boolean z) {
        // attachToRoot is false and the view is added by hand below, so bind receives the inflated
        // root rather than the parent. Passing z true with a null parent throws
        // NullPointerException.
        View inflate = layoutInflater.inflate(R.layout.item_room_atmosphere, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @OooO0o0.o0000O0_2
    public FrameLayout OooO00o() {
        return this.rootView;
    }
}

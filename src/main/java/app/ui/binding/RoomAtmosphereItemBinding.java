package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.brarito.echat.R;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the item_room_atmosphere layout. They are looked up once in bind, so callers
 * use these fields instead of calling findViewById again.
 */
public final class RoomAtmosphereItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LottieAnimationView downloadStateView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final ImageView maskView;

    @NonNull
    public final ImageView musicStateView;

    @NonNull
    public final ImageView selectStateView;

    @NonNull
    public final TextView titleView;

    private RoomAtmosphereItemBinding(@NonNull FrameLayout frameLayout, @NonNull LottieAnimationView lottieAnimationView, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull TextView textView) {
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
    @NonNull
    public static RoomAtmosphereItemBinding bind(@NonNull View view) {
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
    @NonNull
    public static RoomAtmosphereItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static RoomAtmosphereItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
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
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}

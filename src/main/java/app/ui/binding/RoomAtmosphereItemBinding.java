/*
 * Holds typed references to a room atmosphere list item: a LottieAnimationView, four image views
 * and a title over a FrameLayout root. inflate builds R.layout.item_room_atmosphere without
 * attaching, adds it to the parent only on request, then hands the root to bind. bind checks six
 * ids in a fixed order and either returns a binding with every field set or throws naming the
 * first id it could not find. All fields are final and set once in the private constructor.
 */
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

public final class RoomAtmosphereItemBinding implements ViewBinding {
    /**
     * Private; callers reach it through getRoot.
     */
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

    /**
     * Reachable only from bind, which ensures every argument is non-null.
     */
    private RoomAtmosphereItemBinding(@NonNull FrameLayout rootView, @NonNull LottieAnimationView downloadStateView, @NonNull ImageView iconView, @NonNull ImageView maskView, @NonNull ImageView musicStateView, @NonNull ImageView selectStateView, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.downloadStateView = downloadStateView;
        this.iconView = iconView;
        this.maskView = maskView;
        this.musicStateView = musicStateView;
        this.selectStateView = selectStateView;
        this.titleView = titleView;
    }

    @NonNull
    public static RoomAtmosphereItemBinding bind(@NonNull View view) {
        // i always names the lookup in progress. Example: if iv_icon and iv_mask exist but
        // iv_music_state does not, i is R.id.iv_music_state when the nested ifs fall through, and
        // that name appears in the exception.
        int i = R.id.iv_download_state;
        // findViewById checks the root and its descendants; a match of the wrong class fails the
        // cast with ClassCastException, not the NullPointerException below.
        LottieAnimationView downloadStateView = (LottieAnimationView) view.findViewById(R.id.iv_download_state);
        if (downloadStateView != null) {
            i = R.id.iv_icon;
            ImageView iconView = (ImageView) view.findViewById(R.id.iv_icon);
            if (iconView != null) {
                i = R.id.iv_mask;
                ImageView maskView = (ImageView) view.findViewById(R.id.iv_mask);
                if (maskView != null) {
                    i = R.id.iv_music_state;
                    ImageView musicStateView = (ImageView) view.findViewById(R.id.iv_music_state);
                    if (musicStateView != null) {
                        i = R.id.iv_select_state;
                        ImageView selectStateView = (ImageView) view.findViewById(R.id.iv_select_state);
                        if (selectStateView != null) {
                            i = R.id.tv_title;
                            TextView titleView = (TextView) view.findViewById(R.id.tv_title);
                            if (titleView != null) {
                                return new RoomAtmosphereItemBinding((FrameLayout) view, downloadStateView, iconView, maskView, musicStateView, selectStateView, titleView);
                            }
                        }
                    }
                }
            }
        }
        // Reached after the first null lookup; getResourceName converts the int id to its resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static RoomAtmosphereItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent, so no layout params come from one and nothing is attached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static RoomAtmosphereItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false and the view is added by hand below, so bind receives the inflated
        // root rather than the parent. Passing attachToParent true with a null parent throws
        // NullPointerException.
        View root = layoutInflater.inflate(R.layout.item_room_atmosphere, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}

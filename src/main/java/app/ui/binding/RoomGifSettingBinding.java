/*
 * Binds the slice_room_gif_setting layout, whose root is a FrameLayout, exposing a container
 * LinearLayout and three text views: tv_clear_fire, tv_close_fire and tv_open_fire. bind first
 * resolves ll_container, then casts the root, then resolves the three text views in order,
 * throwing on the first missing ID. The root appears twice in the binding: getRoot() and the
 * public frameLayout field return the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.echat.R;

public final class RoomGifSettingBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final TextView clearFireText;
    @NonNull
    public final TextView closeFireText;
    @NonNull
    public final TextView openFireText;

    private RoomGifSettingBinding(@NonNull FrameLayout root, @NonNull LinearLayout containerLayout, @NonNull FrameLayout frameLayout, @NonNull TextView clearFireText, @NonNull TextView closeFireText, @NonNull TextView openFireText) {
        this.rootView = root;
        this.containerLayout = containerLayout;
        this.frameLayout = frameLayout;
        this.clearFireText = clearFireText;
        this.closeFireText = closeFireText;
        this.openFireText = openFireText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static RoomGifSettingBinding bind(@NonNull View view) {
        int i = R.id.ll_container;
        LinearLayout containerLayout = (LinearLayout) view.findViewById(R.id.ll_container);
        if (containerLayout != null) {
            // Unlike in the sibling bindings, the root cast sits between the lookups. A root that
            // is not a FrameLayout throws ClassCastException after ll_container is found but
            // before tv_clear_fire is looked up.
            FrameLayout rootView = (FrameLayout) view;
            i = R.id.tv_clear_fire;
            TextView clearFireText = (TextView) view.findViewById(R.id.tv_clear_fire);
            if (clearFireText != null) {
                i = R.id.tv_close_fire;
                TextView closeFireText = (TextView) view.findViewById(R.id.tv_close_fire);
                if (closeFireText != null) {
                    i = R.id.tv_open_fire;
                    TextView openFireText = (TextView) view.findViewById(R.id.tv_open_fire);
                    if (openFireText != null) {
                        // rootView is passed for both root and frameLayout, so changes made
                        // through frameLayout, such as visibility or padding, apply to the very
                        // view getRoot() returns.
                        return new RoomGifSettingBinding(rootView, containerLayout, rootView, clearFireText, closeFireText, openFireText);
                    }
                }
            }
        }
        // If ll_container is the missing view, i still holds its initial value R.id.ll_container,
        // so the message names it without any reassignment.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static RoomGifSettingBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static RoomGifSettingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Detached inflation keeps bind working on the layout root. A true attachToParent requires
        // a non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.slice_room_gif_setting, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}

package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.brarito.echat.R;

import viewbinding.ViewBinding;

/**
 * Binding for slice_room_mics. It has no required children, and roomMics and getRoot() are the
 * same LinearLayout.
 */
public final class RoomMicsBinding implements ViewBinding {
    @Annotations.NonNull
    private final LinearLayout rootView;

    @Annotations.NonNull
    public final LinearLayout roomMics;

    private RoomMicsBinding(@Annotations.NonNull LinearLayout rootView, @Annotations.NonNull LinearLayout roomMics) {
        this.rootView = rootView;
        this.roomMics = roomMics;
    }

    @Override
    @Annotations.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @Annotations.NonNull
    public static RoomMicsBinding inflate(@Annotations.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Annotations.NonNull
    public static RoomMicsBinding inflate(@Annotations.NonNull LayoutInflater inflater, @Annotations.Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.slice_room_mics, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Annotations.NonNull
    public static RoomMicsBinding bind(@Annotations.NonNull View rootView) {
        // A null root fails here with its own message, before the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any type other than LinearLayout throws ClassCastException.
        LinearLayout roomMics = (LinearLayout) rootView;

        return new RoomMicsBinding((LinearLayout) rootView, roomMics);
    }
}

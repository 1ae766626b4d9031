/*
 * Wraps a layout whose only bound element is its root LinearLayout. The root is exposed both by
 * getRoot and as the public container field, so both return the same object. Inflation always goes
 * through bind, which looks up no children and so never reports a missing id.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.brarito.echat.R;

import androidx.viewbinding.ViewBinding;

public final class RoomMicHideBottomBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final LinearLayout container;

    private RoomMicHideBottomBinding(@NonNull LinearLayout root, @NonNull LinearLayout container) {
        this.root = root;
        this.container = container;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static RoomMicHideBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomMicHideBottomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToParent false lets parent shape the layout parameters.
        // Attaching is done separately and then needs a non-null parent.
        View root = inflater.inflate(R.layout.slice_room_mic_hide_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoomMicHideBottomBinding bind(@NonNull View rootView) {
        // The explicit check throws a NullPointerException whose message is just rootView. A root
        // that is not a LinearLayout fails at the cast below instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        LinearLayout container = (LinearLayout) rootView;

        return new RoomMicHideBottomBinding((LinearLayout) rootView, container);
    }
}

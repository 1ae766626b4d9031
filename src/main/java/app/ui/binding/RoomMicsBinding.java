/*
 * Typed view holder for the slice_room_mics layout, whose root LinearLayout is its only bound
 * view. inflate creates the root and passes it to bind. bind does no child lookups: it only checks
 * for null and wraps the root, which is exposed both by getRoot and by the roomMics field.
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

public final class RoomMicsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout roomMics;

    private RoomMicsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout roomMics) {
        this.rootView = rootView;
        this.roomMics = roomMics;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoomMicsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomMicsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.slice_room_mics, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoomMicsBinding bind(@NonNull View rootView) {
        // With no child lookups, null is the one failure case, reported as a NullPointerException
        // whose message is the parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // roomMics is the root itself, cast to LinearLayout; a different root type throws
        // ClassCastException.
        LinearLayout roomMics = (LinearLayout) rootView;

        return new RoomMicsBinding((LinearLayout) rootView, roomMics);
    }
}

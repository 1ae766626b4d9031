/*
 * Binds a layout whose root is itself a RoomListView, so root and roomList refer to one object.
 * bind does no ID lookups; it rejects null and casts the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.echat.R;
import com.telvavan.yindui.main.view.RoomListView;

import java.util.Objects;

public final class VoiceAmuseBinding implements ViewBinding {
    @NonNull
    private final RoomListView root;

    @NonNull
    public final RoomListView roomList;

    private VoiceAmuseBinding(@NonNull RoomListView root, @NonNull RoomListView roomList) {
        this.root = root;
        this.roomList = roomList;
    }

    @Override
    @NonNull
    public RoomListView getRoot() {
        return root;
    }

    @NonNull
    public static VoiceAmuseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VoiceAmuseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_voice_amuse, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VoiceAmuseBinding bind(@NonNull View rootView) {
        // A null argument throws a NullPointerException with the message rootView, before the
        // casts run.
        Objects.requireNonNull(rootView, "rootView");
        // Both casts apply to the same view, and a layout root of any other type fails here with
        // ClassCastException.
        return new VoiceAmuseBinding((RoomListView) rootView, (RoomListView) rootView);
    }
}

package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.brarito.echat.R;

import o0000OOO.OooOOO0_2;

public final class RoomMicHideBottomBinding implements OooOOO0_2 {
    @OooO0o0.o0000O0_2
    private final LinearLayout root;

    @OooO0o0.o0000O0_2
    public final LinearLayout container;

    private RoomMicHideBottomBinding(@OooO0o0.o0000O0_2 LinearLayout root, @OooO0o0.o0000O0_2 LinearLayout container) {
        this.root = root;
        this.container = container;
    }

    @Override
    @OooO0o0.o0000O0_2
    public LinearLayout OooO00o() {
        return root;
    }

    @OooO0o0.o0000O0_2
    public static RoomMicHideBottomBinding inflate(@OooO0o0.o0000O0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @OooO0o0.o0000O0_2
    public static RoomMicHideBottomBinding inflate(@OooO0o0.o0000O0_2 LayoutInflater inflater,
            @OooO0o0.o0000O0O_2 ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.slice_room_mic_hide_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * This layout has no child lookups. container is the root view itself, so root and container
     * always refer to the same object.
     */
    @OooO0o0.o0000O0_2
    public static RoomMicHideBottomBinding bind(@OooO0o0.o0000O0_2 View rootView) {
        // Needed because casting null succeeds in Java. Without this check, a null rootView would
        // yield a binding whose two fields are both null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout root is not a LinearLayout.
        LinearLayout container = (LinearLayout) rootView;

        return new RoomMicHideBottomBinding((LinearLayout) rootView, container);
    }
}

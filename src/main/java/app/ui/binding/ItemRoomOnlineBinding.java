/*
 * Inflates the item_room_online layout and keeps typed references to its FrameLayout root, an
 * OvalImageView and a RelativeLayout. Both inflate overloads delegate to bind. bind checks each
 * required child by ID and throws on the first one absent, so a built instance never holds a null
 * view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.OvalImageView;

public final class ItemRoomOnlineBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final OvalImageView idIvHead;

    @NonNull
    public final RelativeLayout idRlLeave;

    /**
     * Private, so the only way to get an instance is through bind, once both children are found.
     */
    private ItemRoomOnlineBinding(@NonNull FrameLayout rootView,
                                  @NonNull OvalImageView idIvHead,
                                  @NonNull RelativeLayout idRlLeave) {
        this.rootView = rootView;
        this.idIvHead = idIvHead;
        this.idRlLeave = idRlLeave;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRoomOnlineBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no container: no layout params from a parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRoomOnlineBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is kept false so the inflated root, not the parent, is returned; attaching
        // happens next if requested.
        View root = inflater.inflate(R.layout.item_room_online, parent, false);
        // parent must not be null when attachToParent is true, or addView fails on a null
        // reference.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRoomOnlineBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so after a break it names the child that was missing.
        // id_iv_head is checked before id_rl_leave.
        missingId: {
            id = R.id.id_iv_head;
            // findViewById's generic result is cast at this assignment, so a view of another type
            // under this ID throws ClassCastException rather than breaking out.
            OvalImageView idIvHead = rootView.findViewById(id);
            if (idIvHead == null) {
                break missingId;
            }

            id = R.id.id_rl_leave;
            RelativeLayout idRlLeave = rootView.findViewById(id);
            if (idRlLeave == null) {
                break missingId;
            }

            // The root must be a FrameLayout for this cast to succeed.
            return new ItemRoomOnlineBinding((FrameLayout) rootView, idIvHead, idRlLeave);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

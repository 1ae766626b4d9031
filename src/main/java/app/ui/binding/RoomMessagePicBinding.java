/*
 * Binds the item_room_message_pic layout: a RelativeLayout root, a user picture view, an image
 * view, and an included sub-layout wrapped in its own RoomNickViewBinding. bind finds the two
 * views and the include's root by id, then delegates the include's internals to
 * RoomNickViewBinding.bind before building this binding. A missing id throws a
 * NullPointerException naming it.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.brarito.echat.R;
import com.telvavan.yindui.userCenter.view.UserPicView;

import androidx.viewbinding.ViewBinding;

public final class RoomMessagePicBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final UserPicView ivHead;
    @NonNull
    public final ImageView ivPic;
    /**
     * A nested binding, not a view; its root is the view found at include_room_nick_view.
     */
    @NonNull
    public final RoomNickViewBinding includeRoomNick;

    private RoomMessagePicBinding(@NonNull RelativeLayout rootView, @NonNull UserPicView ivHead,
            @NonNull ImageView ivPic, @NonNull RoomNickViewBinding includeRoomNick) {
        this.rootView = rootView;
        this.ivHead = ivHead;
        this.ivPic = ivPic;
        this.includeRoomNick = includeRoomNick;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoomMessagePicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomMessagePicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_room_message_pic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoomMessagePicBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing one can be reported by name
        int id;
        missingId: {
            // Ids here carry an id_ prefix that the field names drop.
            id = R.id.id_iv_head;
            UserPicView ivHead = (UserPicView) rootView.findViewById(id);
            if (ivHead == null) {
                break missingId;
            }
            id = R.id.id_iv_pic;
            ImageView ivPic = (ImageView) rootView.findViewById(id);
            if (ivPic == null) {
                break missingId;
            }
            id = R.id.include_room_nick_view;
            // Fetched as a plain View because only the nested binding needs its concrete type.
            View includeRoomNick = rootView.findViewById(id);
            if (includeRoomNick == null) {
                break missingId;
            }
            // Runs only after all three lookups here succeed; anything thrown inside the nested
            // bind comes from that call, not from the missing-id path below.
            RoomNickViewBinding binding_includeRoomNick = RoomNickViewBinding.bind(includeRoomNick);

            return new RoomMessagePicBinding((RelativeLayout) rootView, ivHead, ivPic,
                    binding_includeRoomNick);
        }
        // Reached only for a missing id_iv_head, id_iv_pic or include_room_nick_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

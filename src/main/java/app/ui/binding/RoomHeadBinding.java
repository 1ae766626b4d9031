/*
 * Binds item_onlinecp_head_room, a LinearLayout root with a NiceImageView room icon and a TextView
 * room name. The inflate overloads inflate the layout, attach it when asked and call bind. bind
 * finds both children in order and throws a NullPointerException naming the first one absent.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.NiceImageView;

import androidx.viewbinding.ViewBinding;

public final class RoomHeadBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final NiceImageView ivRoomIcon;

    @NonNull
    public final TextView tvRoomName;

    private RoomHeadBinding(@NonNull LinearLayout rootView, @NonNull NiceImageView ivRoomIcon, @NonNull TextView tvRoomName) {
        this.rootView = rootView;
        this.ivRoomIcon = ivRoomIcon;
        this.tvRoomName = tvRoomName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoomHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater,  null,  false);
    }

    @NonNull
    public static RoomHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so inflation uses the parent only for layout params. The optional
        // addView below needs a non-null parent.
        View root = inflater.inflate(R.layout.item_onlinecp_head_room, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoomHeadBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.iv_room_icon;
            NiceImageView ivRoomIcon = rootView.findViewById(id);
            if (ivRoomIcon == null) {
                break missingId;
            }

            // This lookup is reached only once iv_room_icon was found. If both views are missing,
            // the message names iv_room_icon, not tv_room_name.
            id = R.id.tv_room_name;
            TextView tvRoomName = rootView.findViewById(id);
            if (tvRoomName == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if bind is given a view tree whose root is
            // not a LinearLayout.
            return new RoomHeadBinding((LinearLayout) rootView, ivRoomIcon, tvRoomName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.NiceImageView;

import viewbinding.ViewBinding;

/**
 * Holds the views of R.layout.item_onlinecp_head_room; the root must be a LinearLayout.
 */
public final class RoomHeadBinding implements ViewBinding {
    @Annotations.NonNull
    private final LinearLayout rootView;

    @Annotations.NonNull
    public final NiceImageView ivRoomIcon;

    @Annotations.NonNull
    public final TextView tvRoomName;

    private RoomHeadBinding(@Annotations.NonNull LinearLayout rootView, @Annotations.NonNull NiceImageView ivRoomIcon, @Annotations.NonNull TextView tvRoomName) {
        this.rootView = rootView;
        this.ivRoomIcon = ivRoomIcon;
        this.tvRoomName = tvRoomName;
    }

    @Override
    @Annotations.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @Annotations.NonNull
    public static RoomHeadBinding inflate(@Annotations.NonNull LayoutInflater inflater) {
        return inflate(inflater,  null,  false);
    }

    @Annotations.NonNull
    public static RoomHeadBinding inflate(@Annotations.NonNull LayoutInflater inflater, @Annotations.Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the inflated view as the result; parent, if given, only supplies
        // layout params.
        View root = inflater.inflate(R.layout.item_onlinecp_head_room, parent, false);
        // A null parent with attachToParent true throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Annotations.NonNull
    public static RoomHeadBinding bind(@Annotations.NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.iv_room_icon;
            NiceImageView ivRoomIcon = rootView.findViewById(id);
            if (ivRoomIcon == null) {
                break missingId;
            }

            id = R.id.tv_room_name;
            TextView tvRoomName = rootView.findViewById(id);
            if (tvRoomName == null) {
                break missingId;
            }

            // The cast comes after both lookups, so a missing view is reported before a wrong root
            // type.
            return new RoomHeadBinding((LinearLayout) rootView, ivRoomIcon, tvRoomName);
        }
        // id names the lookup that failed, which becomes part of the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

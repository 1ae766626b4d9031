/*
 * Binds a room menu item. inflate builds item_room_menu_container, and bind finds the picture and
 * title views inside it. The container field is not a separate child but the root LinearLayout
 * itself, so container and getRoot() give the same object.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarito.echat.R;

import androidx.viewbinding.ViewBinding;

/**
 * 直播间菜单子项 (item_room_menu_container.xml)
 */
public final class RoomMenuContainerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivPic;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView tvTitle;

    private RoomMenuContainerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPic, @NonNull LinearLayout container, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivPic = ivPic;
        this.container = container;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoomMenuContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomMenuContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. The root is added to parent by hand when
        // attachToParent is true, which then needs parent to be non-null.
        View root = inflater.inflate(R.layout.item_room_menu_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoomMenuContainerBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.iv_pic;
        ImageView ivPic = (ImageView) rootView.findViewById(id);
        if (ivPic != null) {
            // Casting the root needs no null check and leaves id at iv_pic. A missing title still
            // reports tv_title because id is reassigned before that lookup.
            LinearLayout container = (LinearLayout) rootView;
            id = R.id.tv_title;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle != null) {
                return new RoomMenuContainerBinding((LinearLayout) rootView, ivPic, container, tvTitle);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

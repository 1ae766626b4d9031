package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarito.echat.R;

import viewbinding.ViewBinding;

/**
 * 直播间菜单子项 (item_room_menu_container.xml)
 */
public final class RoomMenuContainerBinding implements ViewBinding {
    @Annotations.NonNull
    private final LinearLayout rootView;

    @Annotations.NonNull
    public final ImageView ivPic;

    @Annotations.NonNull
    public final LinearLayout container;

    @Annotations.NonNull
    public final TextView tvTitle;

    private RoomMenuContainerBinding(@Annotations.NonNull LinearLayout rootView, @Annotations.NonNull ImageView ivPic, @Annotations.NonNull LinearLayout container, @Annotations.NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivPic = ivPic;
        this.container = container;
        this.tvTitle = tvTitle;
    }

    @Override
    @Annotations.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @Annotations.NonNull
    public static RoomMenuContainerBinding inflate(@Annotations.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Annotations.NonNull
    public static RoomMenuContainerBinding inflate(@Annotations.NonNull LayoutInflater inflater, @Annotations.Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only for layout params; attaching is left to the addView below so it
        // happens once.
        View root = inflater.inflate(R.layout.item_room_menu_container, parent, false);
        // true with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Annotations.NonNull
    public static RoomMenuContainerBinding bind(@Annotations.NonNull View rootView) {
        // id tracks the current lookup so the exception below names whichever required view was
        // missing first.
        int id;
        id = R.id.iv_pic;
        ImageView ivPic = (ImageView) rootView.findViewById(id);
        if (ivPic != null) {
            // container is the root itself, the same object getRoot() returns; a non-LinearLayout
            // root fails here with ClassCastException, not the missing-view message.
            LinearLayout container = (LinearLayout) rootView;
            id = R.id.tv_title;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle != null) {
                return new RoomMenuContainerBinding((LinearLayout) rootView, ivPic, container, tvTitle);
            }
        }
        // Only iv_pic or tv_title can be named here, since container needs no lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

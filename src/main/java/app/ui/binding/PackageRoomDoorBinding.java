/*
 * Binds the room door item layout. inflate creates the view tree from item_package_room_door and
 * passes it to bind, which finds each required child by ID in a fixed order and stops at the first
 * one missing. The instance keeps the door picture, the user picture, two font text views and the
 * headgear count text, so callers can fill them directly. rootLayout and the private rootView are
 * the same RelativeLayout, because both come from the view handed to bind.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.NiceImageView;
import com.telvavan.yindui.common.views.font.FontTextView;

import androidx.viewbinding.ViewBinding;

/**
 * 背包 - 房间门头饰 (item_package_room_door.xml)
 */
public final class PackageRoomDoorBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivDoorPic;

    @NonNull
    public final NiceImageView ivUserPic;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final FontTextView tvDoorName;

    @NonNull
    public final FontTextView tvGoodDay;

    @NonNull
    public final TextView tvHeadgearCount;

    private PackageRoomDoorBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDoorPic, @NonNull NiceImageView ivUserPic, @NonNull RelativeLayout rootLayout, @NonNull FontTextView tvDoorName, @NonNull FontTextView tvGoodDay, @NonNull TextView tvHeadgearCount) {
        this.rootView = rootView;
        this.ivDoorPic = ivDoorPic;
        this.ivUserPic = ivUserPic;
        this.rootLayout = rootLayout;
        this.tvDoorName = tvDoorName;
        this.tvGoodDay = tvGoodDay;
        this.tvHeadgearCount = tvHeadgearCount;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PackageRoomDoorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PackageRoomDoorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but without attaching gives the root layout params that match
        // the parent. When attachToParent is true, the root is then added by hand, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_package_room_door, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PackageRoomDoorBinding bind(@NonNull View rootView) {
        // Tracks the ID of the lookup in progress. The nested checks leave it pointing at the
        // first view that came back null, and the exception message reports that view.
        int id;
        id = R.id.iv_door_pic;
        ImageView ivDoorPic = (ImageView) rootView.findViewById(id);
        if (ivDoorPic != null) {
            id = R.id.iv_user_pic;
            NiceImageView ivUserPic = (NiceImageView) rootView.findViewById(id);
            if (ivUserPic != null) {
                // This is not a lookup: the root itself is cast and id is not changed. If the
                // layout's root is not a RelativeLayout, this throws ClassCastException rather
                // than the missing-view error.
                RelativeLayout rootLayout = (RelativeLayout) rootView;
                id = R.id.tv_door_name;
                FontTextView tvDoorName = (FontTextView) rootView.findViewById(id);
                if (tvDoorName != null) {
                    id = R.id.tv_good_day;
                    FontTextView tvGoodDay = (FontTextView) rootView.findViewById(id);
                    if (tvGoodDay != null) {
                        id = R.id.tv_headgear_count;
                        TextView tvHeadgearCount = (TextView) rootView.findViewById(id);
                        if (tvHeadgearCount != null) {
                            return new PackageRoomDoorBinding((RelativeLayout) rootView, ivDoorPic, ivUserPic, rootLayout, tvDoorName, tvGoodDay, tvHeadgearCount);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

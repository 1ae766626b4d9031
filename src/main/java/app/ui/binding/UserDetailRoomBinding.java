/*
 * Wraps the include_user_detail_room layout: a LinearLayout root holding two parallel sets of room
 * views. One is a plain set of door images, room picture, lock, state, name, sex, type and online
 * count; the other is a matching set whose names carry a self prefix. The layout also holds
 * selfRoomLayout and lantaRenInfoLayout. bind finds all twenty-four children by id in a fixed
 * order, throws with the resource name of the first one absent, and then hands them to the private
 * constructor. Both inflate overloads end in bind, so every field of a returned holder is set and
 * callers never repeat the lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.echat.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.telvavan.yindui.common.views.NiceImageView;
import com.telvavan.yindui.common.views.font.FontTextView;

public final class UserDetailRoomBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    /**
     * Each door slot has an SVGAImageView field and a plain ImageView field, for both the plain
     * and the self set.
     */
    @NonNull
    public final SVGAImageView doorDynamic;

    @NonNull
    public final SVGAImageView doorSelfDynamic;

    @NonNull
    public final ImageView doorSelfStatic;

    @NonNull
    public final ImageView doorStatic;

    @NonNull
    public final ImageView defaultRoomBg;

    @NonNull
    public final ImageView roomLock;

    @NonNull
    public final NiceImageView roomPic;

    @NonNull
    public final TextView roomType;

    @NonNull
    public final ImageView selfDefaultRoomBg;

    @NonNull
    public final ImageView selfRoomLock;

    @NonNull
    public final NiceImageView selfRoomPic;

    @NonNull
    public final LinearLayout onlineNumLayout;

    @NonNull
    public final LinearLayout selfOnlineNumLayout;

    @NonNull
    public final LinearLayout selfRoomLayout;

    /**
     * This field is filled from the id ll_voice_room_info, so searching the layout for it needs
     * that id, not the field name.
     */
    @NonNull
    public final LinearLayout lantaRenInfoLayout;

    @NonNull
    public final TextView onlineNum;

    @NonNull
    public final FontTextView roomName;

    @NonNull
    public final TextView roomSex;

    @NonNull
    public final ImageView roomState;

    @NonNull
    public final TextView selfOnlineNum;

    @NonNull
    public final FontTextView selfRoomName;

    @NonNull
    public final TextView selfRoomSex;

    @NonNull
    public final ImageView selfRoomState;

    @NonNull
    public final TextView selfRoomType;

    /**
     * Private, so instances come only from bind, after every view has been found; fields are
     * stored in the same order as the parameters.
     */
    private UserDetailRoomBinding(@NonNull LinearLayout root, @NonNull SVGAImageView doorDynamic, @NonNull SVGAImageView doorSelfDynamic, @NonNull ImageView doorSelfStatic, @NonNull ImageView doorStatic, @NonNull ImageView defaultRoomBg, @NonNull ImageView roomLock, @NonNull NiceImageView roomPic, @NonNull TextView roomType, @NonNull ImageView selfDefaultRoomBg, @NonNull ImageView selfRoomLock, @NonNull NiceImageView selfRoomPic, @NonNull LinearLayout onlineNumLayout, @NonNull LinearLayout selfOnlineNumLayout, @NonNull LinearLayout selfRoomLayout, @NonNull LinearLayout lantaRenInfoLayout, @NonNull TextView onlineNum, @NonNull FontTextView roomName, @NonNull TextView roomSex, @NonNull ImageView roomState, @NonNull TextView selfOnlineNum, @NonNull FontTextView selfRoomName, @NonNull TextView selfRoomSex, @NonNull ImageView selfRoomState, @NonNull TextView selfRoomType) {
        this.root = root;
        this.doorDynamic = doorDynamic;
        this.doorSelfDynamic = doorSelfDynamic;
        this.doorSelfStatic = doorSelfStatic;
        this.doorStatic = doorStatic;
        this.defaultRoomBg = defaultRoomBg;
        this.roomLock = roomLock;
        this.roomPic = roomPic;
        this.roomType = roomType;
        this.selfDefaultRoomBg = selfDefaultRoomBg;
        this.selfRoomLock = selfRoomLock;
        this.selfRoomPic = selfRoomPic;
        this.onlineNumLayout = onlineNumLayout;
        this.selfOnlineNumLayout = selfOnlineNumLayout;
        this.selfRoomLayout = selfRoomLayout;
        this.lantaRenInfoLayout = lantaRenInfoLayout;
        this.onlineNum = onlineNum;
        this.roomName = roomName;
        this.roomSex = roomSex;
        this.roomState = roomState;
        this.selfOnlineNum = selfOnlineNum;
        this.selfRoomName = selfRoomName;
        this.selfRoomSex = selfRoomSex;
        this.selfRoomState = selfRoomState;
        this.selfRoomType = selfRoomType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static UserDetailRoomBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress, so when the block is left by a break
        // it names the view that was not found.
        int id;
        // The labeled block lets every failed lookup jump to one shared error path instead of
        // repeating the throw twenty-four times. Lookups run in the order written, so a layout
        // lacking both door_static and tv_room_name reports door_static because it is checked
        // first.
        missingId: {
            id = R.id.door_dynamic;
            SVGAImageView doorDynamic = (SVGAImageView) rootView.findViewById(id);
            if (doorDynamic == null) {
                break missingId;
            }

            id = R.id.door_self_dynamic;
            SVGAImageView doorSelfDynamic = (SVGAImageView) rootView.findViewById(id);
            if (doorSelfDynamic == null) {
                break missingId;
            }

            id = R.id.door_self_static;
            ImageView doorSelfStatic = (ImageView) rootView.findViewById(id);
            if (doorSelfStatic == null) {
                break missingId;
            }

            id = R.id.door_static;
            ImageView doorStatic = (ImageView) rootView.findViewById(id);
            if (doorStatic == null) {
                break missingId;
            }

            id = R.id.iv_default_room_bg;
            ImageView defaultRoomBg = (ImageView) rootView.findViewById(id);
            if (defaultRoomBg == null) {
                break missingId;
            }

            id = R.id.iv_room_lock;
            ImageView roomLock = (ImageView) rootView.findViewById(id);
            if (roomLock == null) {
                break missingId;
            }

            id = R.id.iv_room_pic;
            NiceImageView roomPic = (NiceImageView) rootView.findViewById(id);
            if (roomPic == null) {
                break missingId;
            }

            // The view under iv_room_type is cast to TextView, so the layout must hold a text view
            // under that id despite the iv_ prefix.
            id = R.id.iv_room_type;
            TextView roomType = (TextView) rootView.findViewById(id);
            if (roomType == null) {
                break missingId;
            }

            id = R.id.iv_self_default_room_bg;
            ImageView selfDefaultRoomBg = (ImageView) rootView.findViewById(id);
            if (selfDefaultRoomBg == null) {
                break missingId;
            }

            id = R.id.iv_self_room_lock;
            ImageView selfRoomLock = (ImageView) rootView.findViewById(id);
            if (selfRoomLock == null) {
                break missingId;
            }

            id = R.id.iv_self_room_pic;
            NiceImageView selfRoomPic = (NiceImageView) rootView.findViewById(id);
            if (selfRoomPic == null) {
                break missingId;
            }

            id = R.id.ll_online_num;
            LinearLayout onlineNumLayout = (LinearLayout) rootView.findViewById(id);
            if (onlineNumLayout == null) {
                break missingId;
            }

            id = R.id.ll_self_online_num;
            LinearLayout selfOnlineNumLayout = (LinearLayout) rootView.findViewById(id);
            if (selfOnlineNumLayout == null) {
                break missingId;
            }

            id = R.id.ll_self_room;
            LinearLayout selfRoomLayout = (LinearLayout) rootView.findViewById(id);
            if (selfRoomLayout == null) {
                break missingId;
            }

            id = R.id.ll_voice_room_info;
            LinearLayout lantaRenInfoLayout = (LinearLayout) rootView.findViewById(id);
            if (lantaRenInfoLayout == null) {
                break missingId;
            }

            id = R.id.tv_online_num;
            TextView onlineNum = (TextView) rootView.findViewById(id);
            if (onlineNum == null) {
                break missingId;
            }

            id = R.id.tv_room_name;
            FontTextView roomName = (FontTextView) rootView.findViewById(id);
            if (roomName == null) {
                break missingId;
            }

            id = R.id.tv_room_sex;
            TextView roomSex = (TextView) rootView.findViewById(id);
            if (roomSex == null) {
                break missingId;
            }

            // tv_room_state is cast to ImageView, so the layout must place an image view under
            // this id; the same holds for tv_self_room_state below.
            id = R.id.tv_room_state;
            ImageView roomState = (ImageView) rootView.findViewById(id);
            if (roomState == null) {
                break missingId;
            }

            id = R.id.tv_self_online_num;
            TextView selfOnlineNum = (TextView) rootView.findViewById(id);
            if (selfOnlineNum == null) {
                break missingId;
            }

            id = R.id.tv_self_room_name;
            FontTextView selfRoomName = (FontTextView) rootView.findViewById(id);
            if (selfRoomName == null) {
                break missingId;
            }

            id = R.id.tv_self_room_sex;
            TextView selfRoomSex = (TextView) rootView.findViewById(id);
            if (selfRoomSex == null) {
                break missingId;
            }

            id = R.id.tv_self_room_state;
            ImageView selfRoomState = (ImageView) rootView.findViewById(id);
            if (selfRoomState == null) {
                break missingId;
            }

            id = R.id.tv_self_room_type;
            TextView selfRoomType = (TextView) rootView.findViewById(id);
            if (selfRoomType == null) {
                break missingId;
            }

            // Reached only after all twenty-four lookups returned non-null; the root must itself
            // be a LinearLayout for this cast to succeed.
            return new UserDetailRoomBinding((LinearLayout) rootView, doorDynamic,
                    doorSelfDynamic, doorSelfStatic, doorStatic, defaultRoomBg, roomLock,
                    roomPic, roomType, selfDefaultRoomBg, selfRoomLock, selfRoomPic,
                    onlineNumLayout, selfOnlineNumLayout, selfRoomLayout, lantaRenInfoLayout,
                    onlineNum, roomName, roomSex, roomState, selfOnlineNum, selfRoomName,
                    selfRoomSex, selfRoomState, selfRoomType);
        }
        // getResourceName gives the package-qualified name of the failing id, so the message shows
        // a resource name rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure surfaces at bind time as a NullPointerException instead of a holder with a
        // null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static UserDetailRoomBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so no parent supplies layout params and the view is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserDetailRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is given with attachToRoot false so it can build the root's layout params from
        // its layout attributes without adding the view; addView below then attaches it only on
        // request.
        View root = inflater.inflate(R.layout.include_user_detail_room, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}

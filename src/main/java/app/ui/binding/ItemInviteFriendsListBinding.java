/*
 * Holds typed references to a list item's views under a RelativeLayout root: a UserPicView, a
 * SexImageView, a TextViewDrawable, two plain TextViews, a UserNameView and a UserInfoExtraView.
 * The inflate methods create the item, and bind fetches the seven children in order, returning an
 * instance only when all are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.SexImageView;
import com.telvavan.yindui.userCenter.view.UserInfoExtraView;
import com.telvavan.yindui.userCenter.view.UserNameView;
import com.telvavan.yindui.userCenter.view.UserPicView;
import com.telvavan.yindui.lantaren.view.TextViewDrawable;

import androidx.viewbinding.ViewBinding;

public final class ItemInviteFriendsListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final UserPicView avatar;
    @NonNull
    public final SexImageView sexIcon;
    @NonNull
    public final TextViewDrawable activeTime;
    @NonNull
    public final TextView inRoomState;
    @NonNull
    public final TextView inviteButton;
    @NonNull
    public final UserNameView nameView;
    @NonNull
    public final UserInfoExtraView userInfoExtra;

    private ItemInviteFriendsListBinding(@NonNull RelativeLayout rootView, @NonNull UserPicView avatar,
            @NonNull SexImageView sexIcon, @NonNull TextViewDrawable activeTime, @NonNull TextView inRoomState,
            @NonNull TextView inviteButton, @NonNull UserNameView nameView,
            @NonNull UserInfoExtraView userInfoExtra) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.sexIcon = sexIcon;
        this.activeTime = activeTime;
        this.inRoomState = inRoomState;
        this.inviteButton = inviteButton;
        this.nameView = nameView;
        this.userInfoExtra = userInfoExtra;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemInviteFriendsListBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the returned root is detached and has
        // no layout parameters from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemInviteFriendsListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false at inflation so the result is the item's own root. When
        // attachToParent is true the view is added by hand instead, and a RecyclerView adapter
        // should pass false because the list attaches items itself.
        View root = inflater.inflate(R.layout.item_invite_friends_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInviteFriendsListBinding bind(@NonNull View rootView) {
        int id;
        // Each ID is stored before its lookup, so a null result breaks out with id naming the view
        // that was not found. Only the first missing view is reported; for example, when tv_invite
        // is absent, tv_name and tv_user_info_extra are never looked up.
        missingId: {
            id = R.id.iv_pic;
            UserPicView avatar = rootView.findViewById(R.id.iv_pic);
            if (avatar == null) {
                break missingId;
            }

            // iv_sex and tv_user_info_extra are also looked up by ItemHomeFindBinding. Each
            // binding searches only within its own root, so sharing an ID across layouts causes no
            // clash.
            id = R.id.iv_sex;
            SexImageView sexIcon = rootView.findViewById(R.id.iv_sex);
            if (sexIcon == null) {
                break missingId;
            }

            id = R.id.tv_active_time;
            TextViewDrawable activeTime = rootView.findViewById(R.id.tv_active_time);
            if (activeTime == null) {
                break missingId;
            }

            id = R.id.tv_in_room_state;
            TextView inRoomState = rootView.findViewById(R.id.tv_in_room_state);
            if (inRoomState == null) {
                break missingId;
            }

            id = R.id.tv_invite;
            TextView inviteButton = rootView.findViewById(R.id.tv_invite);
            if (inviteButton == null) {
                break missingId;
            }

            id = R.id.tv_name;
            UserNameView nameView = rootView.findViewById(R.id.tv_name);
            if (nameView == null) {
                break missingId;
            }

            id = R.id.tv_user_info_extra;
            UserInfoExtraView userInfoExtra = rootView.findViewById(R.id.tv_user_info_extra);
            if (userInfoExtra == null) {
                break missingId;
            }

            return new ItemInviteFriendsListBinding((RelativeLayout) rootView, avatar, sexIcon, activeTime,
                    inRoomState, inviteButton, nameView, userInfoExtra);
        }
        // Builds the message from the failing ID's resource name and reports it as a
        // NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

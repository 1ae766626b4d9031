/*
 * Holds direct references to the child views of the activity_chat_setting layout so callers can
 * reach them without repeated lookups. Either inflate overload builds the view tree and passes its
 * root to bind. bind finds every required child by ID and throws a NullPointerException naming the
 * first one that is absent. The private constructor is reached only through bind, so an instance
 * exists only when all twenty children were found and the root is a LinearLayout. All fields are
 * final, so a binding stays tied to one view tree for its whole life.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.echat.R;
import com.telvavan.yindui.base.custom.BaseToolBar;
import com.telvavan.yindui.common.views.SexImageView;
import com.telvavan.yindui.userCenter.view.UserInfoExtraView;
import com.telvavan.yindui.userCenter.view.UserNameView;
import com.telvavan.yindui.userCenter.view.UserPicView;

public final class ActivityChatSettingBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which narrows the return type to LinearLayout.
     * bind casts the inflated root to this type, so a layout with another kind of root view fails
     * with a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Every public field is set once in the constructor from the lookups in bind. The NonNull
     * annotations hold because bind never reaches the constructor while any view is null.
     */
    @NonNull
    public final UserPicView ivPic;

    @NonNull
    public final SexImageView ivSex;

    @NonNull
    public final LinearLayout llRemark;

    @NonNull
    public final LinearLayout llReport;

    @NonNull
    public final LinearLayout llUserTitle;

    @NonNull
    public final RelativeLayout rlUserInfo;

    @NonNull
    public final BaseToolBar toolbar;

    @NonNull
    public final TextView tvAddBlack;

    @NonNull
    public final TextView tvAddDepthFriend;

    @NonNull
    public final TextView tvDeleteFriend;

    @NonNull
    public final TextView tvDeleteHistory;

    @NonNull
    public final TextView tvId;

    @NonNull
    public final UserNameView tvName;

    @NonNull
    public final TextView tvRelieveDepthFriend;

    @NonNull
    public final TextView tvRemark;

    @NonNull
    public final UserInfoExtraView tvUserInfoExtra;

    @NonNull
    public final TextView tvUserTitle;

    /**
     * The three line fields are typed as plain View, so only View methods such as setVisibility
     * are available on them without a cast.
     */
    @NonNull
    public final View viewAddDepthFriendLine;

    @NonNull
    public final View viewDepthFriendLine;

    @NonNull
    public final View viewRelieveDepthFriendLine;

    /**
     * Stores each view exactly as given, with no checks of its own; the null checks live in bind,
     * its only caller.
     */
    private ActivityChatSettingBinding(@NonNull LinearLayout rootView,
            @NonNull UserPicView ivPic, @NonNull SexImageView ivSex,
            @NonNull LinearLayout llRemark, @NonNull LinearLayout llReport,
            @NonNull LinearLayout llUserTitle,
            @NonNull RelativeLayout rlUserInfo, @NonNull BaseToolBar toolbar,
            @NonNull TextView tvAddBlack, @NonNull TextView tvAddDepthFriend,
            @NonNull TextView tvDeleteFriend, @NonNull TextView tvDeleteHistory,
            @NonNull TextView tvId, @NonNull UserNameView tvName,
            @NonNull TextView tvRelieveDepthFriend, @NonNull TextView tvRemark,
            @NonNull UserInfoExtraView tvUserInfoExtra,
            @NonNull TextView tvUserTitle,
            @NonNull View viewAddDepthFriendLine,
            @NonNull View viewDepthFriendLine,
            @NonNull View viewRelieveDepthFriendLine) {
        this.rootView = rootView;
        this.ivPic = ivPic;
        this.ivSex = ivSex;
        this.llRemark = llRemark;
        this.llReport = llReport;
        this.llUserTitle = llUserTitle;
        this.rlUserInfo = rlUserInfo;
        this.toolbar = toolbar;
        this.tvAddBlack = tvAddBlack;
        this.tvAddDepthFriend = tvAddDepthFriend;
        this.tvDeleteFriend = tvDeleteFriend;
        this.tvDeleteHistory = tvDeleteHistory;
        this.tvId = tvId;
        this.tvName = tvName;
        this.tvRelieveDepthFriend = tvRelieveDepthFriend;
        this.tvRemark = tvRemark;
        this.tvUserInfoExtra = tvUserInfoExtra;
        this.tvUserTitle = tvUserTitle;
        this.viewAddDepthFriendLine = viewAddDepthFriendLine;
        this.viewDepthFriendLine = viewDepthFriendLine;
        this.viewRelieveDepthFriendLine = viewRelieveDepthFriendLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same object bind received, not a copy, so changes made through it appear in
        // the displayed tree.
        return rootView;
    }

    @NonNull
    public static ActivityChatSettingBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere; the caller has to place getRoot into a window or parent itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChatSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params from
        // parent while still returning the layout's own root rather than parent. bind needs that
        // root, so attaching is done separately below.
        View root = inflater.inflate(R.layout.activity_chat_setting, parent, false);
        // With attachToParent true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChatSettingBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // A failed lookup breaks out of this labeled block and skips the return. At that point id
        // still holds the ID that was not found, which the code after the block reports.
        missingId: {
            id = R.id.iv_pic;
            // findViewById searches rootView and its descendants and returns the first match; if
            // the layout repeats an ID, that match is what gets bound. The call is generic, so a
            // view with this ID but of another class throws ClassCastException here instead of
            // reaching the missing-view report.
            UserPicView ivPic = rootView.findViewById(id);
            if (ivPic == null) {
                break missingId;
            }

            id = R.id.iv_sex;
            SexImageView ivSex = rootView.findViewById(id);
            if (ivSex == null) {
                break missingId;
            }

            id = R.id.ll_remark;
            LinearLayout llRemark = rootView.findViewById(id);
            if (llRemark == null) {
                break missingId;
            }

            id = R.id.ll_report;
            LinearLayout llReport = rootView.findViewById(id);
            if (llReport == null) {
                break missingId;
            }

            id = R.id.ll_user_title;
            LinearLayout llUserTitle = rootView.findViewById(id);
            if (llUserTitle == null) {
                break missingId;
            }

            id = R.id.rl_user_info;
            RelativeLayout rlUserInfo = rootView.findViewById(id);
            if (rlUserInfo == null) {
                break missingId;
            }

            id = R.id.toolbar;
            BaseToolBar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_add_black;
            TextView tvAddBlack = rootView.findViewById(id);
            if (tvAddBlack == null) {
                break missingId;
            }

            id = R.id.tv_add_depth_friend;
            TextView tvAddDepthFriend = rootView.findViewById(id);
            if (tvAddDepthFriend == null) {
                break missingId;
            }

            id = R.id.tv_delete_friend;
            TextView tvDeleteFriend = rootView.findViewById(id);
            if (tvDeleteFriend == null) {
                break missingId;
            }

            id = R.id.tv_delete_history;
            TextView tvDeleteHistory = rootView.findViewById(id);
            if (tvDeleteHistory == null) {
                break missingId;
            }

            id = R.id.tv_id;
            TextView tvId = rootView.findViewById(id);
            if (tvId == null) {
                break missingId;
            }

            id = R.id.tv_name;
            UserNameView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_relieve_depth_friend;
            TextView tvRelieveDepthFriend = rootView.findViewById(id);
            if (tvRelieveDepthFriend == null) {
                break missingId;
            }

            id = R.id.tv_remark;
            TextView tvRemark = rootView.findViewById(id);
            if (tvRemark == null) {
                break missingId;
            }

            id = R.id.tv_user_info_extra;
            UserInfoExtraView tvUserInfoExtra = rootView.findViewById(id);
            if (tvUserInfoExtra == null) {
                break missingId;
            }

            id = R.id.tv_user_title;
            TextView tvUserTitle = rootView.findViewById(id);
            if (tvUserTitle == null) {
                break missingId;
            }

            id = R.id.view_add_depth_friend_line;
            View viewAddDepthFriendLine = rootView.findViewById(id);
            if (viewAddDepthFriendLine == null) {
                break missingId;
            }

            id = R.id.view_depth_friend_line;
            View viewDepthFriendLine = rootView.findViewById(id);
            if (viewDepthFriendLine == null) {
                break missingId;
            }

            id = R.id.view_relieve_depth_friend_line;
            View viewRelieveDepthFriendLine = rootView.findViewById(id);
            if (viewRelieveDepthFriendLine == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after every child has been found, so a missing
            // child is reported before a wrong root type.
            return new ActivityChatSettingBinding((LinearLayout) rootView, ivPic, ivSex, llRemark,
                    llReport, llUserTitle, rlUserInfo, toolbar, tvAddBlack, tvAddDepthFriend,
                    tvDeleteFriend, tvDeleteHistory, tvId, tvName, tvRelieveDepthFriend, tvRemark,
                    tvUserInfoExtra, tvUserTitle, viewAddDepthFriendLine, viewDepthFriendLine,
                    viewRelieveDepthFriendLine);
        }
        // Reached only through a break. getResourceName turns the numeric ID into
        // package:type/entry form; for example, a layout lacking tv_name produces a message ending
        // in id/tv_name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

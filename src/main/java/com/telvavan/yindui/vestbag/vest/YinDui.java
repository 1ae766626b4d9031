/*
 * Supplies one fixed set of answers for the UserCardView2 hooks. These cover fragment factories
 * for the home tabs and profile screens, colors chosen by cpType, text formatting for age, apply
 * state and counts, navigation helpers, and many boolean flags. The class has no fields, so each
 * result depends only on its arguments and on the shared singletons it calls, such as
 * FriendManager, ChatModuleHolder and AliAuthManager. Fragment, dialog and holder factories are
 * invoked anew on every call, and nothing is cached here.
 */
package com.telvavan.yindui.vestbag.vest;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvavan.yindui.R;
import com.telvavan.yindui.login.bean.User;
import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.main.activity.HomeActivity;
import com.telvavan.yindui.shop.activity.ShopHomeActivity;
import com.telvavan.yindui.userCenter.activity.UserDetailActivity;
import com.telvavan.yindui.userCenter.bean.UserDetailBean;

import app.ui.base.BasePageFragment;
import app.login.auth.AliAuthManager;
import app.manager.FriendManager;
import app.session2.ChatModuleHolder;
import app.util3.AppUtils;
import app.util3.RoomJoinHelper;
import app.util3.TimeUtils;
import app.recycler.ViewHolders;
import app.room.list.RoomListAdapter;
import app.dialog3.UserCardDialog;
import app.dialog2.UserInfoCompleteDialog;
import app.home.voice.HomeFriendFragment;
import app.home.voice.HomeVoiceFragment;
import app.home.voice.ItemFactory;
import app.home.voice.MeFragment;
import app.account.ui.UserInfoEditFragment;
import app.account.ui.UserDescFragment;
import app.account.ui.UserDetailFragment;
import app.room.panel.UserCardPanel;
import app.ui.binding.ActivityHomeBinding;
import ui.fragment.BaseFragment;
import ui.listener.UserInfoListener;
import app.session.UserSession;

import ui.card.UserCardView2;

public class YinDui implements UserCardView2 {

    @Override
    public void loadCover(ImageView imageView) {
        // Only makes the view visible. No image is loaded, so the view shows whatever drawable it
        // already holds; loadBackground does the same.
        imageView.setVisibility(View.VISIBLE);
    }

    @Override
    public BaseFragment createVoiceFragment() {
        return HomeVoiceFragment.newInstance();
    }

    // Shows age and constellation, plus the city when one is set
    @Override
    public void bindNameView(TextView view, UserInfo info, boolean detailed) {
        // Builds the same line as the inspection list rows. TextUtils.isEmpty treats null and ""
        // alike, so either one drops the city and its dot.
        String age = String.format(AppUtils.getStringById(R.string.age_d), TimeUtils.getAge(info.getBirthday()));
        String constellation = TimeUtils.getConstellation(info.getBirthday());
        if (TextUtils.isEmpty(info.getCity())) {
            view.setText(age + "·" + constellation);
        } else {
            view.setText(age + "·" + constellation + "·" + info.getCity());
        }
    }

    @Override
    public int countByType(int cpType) {
        // Returns a resolved color int, not a resource id. cpType 1 gets the first color, and
        // every other value, 0 or 2 included, gets the second.
        return (cpType == 1)
                ? AppUtils.getColorById(R.color.c_32c5ff)
                : AppUtils.getColorById(R.color.c_ff3dc8);
    }

    @Override
    public boolean checkPermission(ActivityHomeBinding b) {
        return false;
    }

    @Override
    public int getColorRes(int cpType) {
        // Unlike countByType, this returns the resource id itself, which callers must resolve.
        // Again only cpType 1 selects the first entry.
        return cpType == 1 ? R.color.c_52c4f9 : R.color.c_fb5b9e;
    }

    @Override
    public boolean isVoiceOn() {
        return false;
    }

    @Override
    public float getScale() {
        // getScale, getCount and getUnreadCount return fixed numbers, not values computed from any
        // user or session.
        return 0.4f;
    }

    @Override
    public int getCount() {
        return 8;
    }

    @Override
    public int getUnreadCount() {
        return 10;
    }

    @Override
    public String getDisplayName() {
        return "https://files.example/yindui.txt";
    }

    @Override
    public void loadBackground(ImageView imageView) {
        imageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadAvatar(ImageView imageView) {
        imageView.setImageResource(R.mipmap.ic_home_contract);
    }

    @Override
    public String resolveString(int resId) {
        return AppUtils.getCpLabel(resId);
    }

    @Override
    public boolean isShowing() {
        return false;
    }

    @Override
    public String getAssetFileName(){
        return "hostUrl_yindui.json";
    }

    @Override
    public BaseFragment createFriendFragment() {
        return HomeFriendFragment.newInstance(100);
    }

    @Override
    public boolean isVisible() {
        return false;
    }

    @Override
    public void refreshView() {
        // Any exception from configuring the alternate auth UI is printed and swallowed, so the
        // caller keeps running even if that configuration failed.
        try {
            AliAuthManager.getInstance().configureAlternateAuthUi();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public UserInfoListener createMenu(Context context) {
        return new UserCardDialog(context);
    }

    @Override
    public void setTimeText(TextView v, int seconds, int style) {
        // Both branches set the enabled state, so a view reused from an earlier call never keeps
        // the wrong one. A recent apply disables the view and shows the already-applied text.
        // Otherwise, the chat module supplies the label for style.
        if (FriendManager.getInstance().isRecentlyApplied(seconds)) {
            v.setEnabled(false);
            v.setText(R.string.already_apply);
        } else {
            v.setEnabled(true);
            v.setText(ChatModuleHolder.getInstance().getModule().resolveText(style));
        }
    }

    @Override
    public BaseFragment createFindFragment() {
       return ItemFactory.newInstance();
    }

    @Override
    public Dialog buildConfirmDialog(Context context, User info, UserInfoCompleteDialog.DismissListener listener) {
        UserInfoCompleteDialog dialog = new UserInfoCompleteDialog(context);
        dialog.setDismissListener(listener);
        // A sex of 0 or below counts as unset and leaves the dialog's own default. Only positive
        // values are preselected.
        if (info.getSex() > 0) {
            dialog.setSelectedSex(info.getSex());
        }
        return dialog;
    }

    @Override
    public boolean isLocked() {
        return true;
    }

    @Override
    public BasePageFragment createUserCardPanel() {
        return new UserCardPanel();
    }

    @Override
    public boolean isExpired() {
        return true;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public boolean isBlocked() {
        return true;
    }

    @Override
    public void dismiss() {
        // Opens the shop home screen through AppUtils.startTopActivity; no dialog or view is
        // touched here.
        AppUtils.startTopActivity(ShopHomeActivity.class);
    }
    @Override
    public String formatCount(int intimacy) {
        return AppUtils.getYourCpText(intimacy);
    }

    @Override
    public boolean isNew() {
        return true;
    }

    @Override
    public BaseFragment createUserDetailFragment(int mode, String userId, int pageType) {
        return UserDetailFragment.newInstance(mode, userId,pageType);
    }

    @Override
    public boolean isSameUser(UserDetailBean detailBean) {
        // Returns true exactly when detailBean.relation is false. The field is read directly, so a
        // null detailBean throws.
        return !detailBean.relation;
    }

    @Override
    public boolean isMale() {
        return true;
    }

    @Override
    public boolean isMuted() {
        return true;
    }

    @Override
    public ViewHolders.ViewHolderBase createHolder(Context context, ViewGroup parent) {
        // Builds one room-list row holder through a new RoomListAdapter for parent on each call.
        return new RoomListAdapter(parent).createHolder();
    }

    @Override
    public void showPopup(Context context, int userId, int userSex) {
        // Packs the arguments for UserDetailActivity before starting it. These are a fixed
        // page-type code, the user id converted to a String, and userSex stored under the
        // apply-type key.
        Bundle bundle = new Bundle();
        bundle.putInt("DATA_PAGE_TYPE", 11536);
        bundle.putString("DATA_USER_ID", String.valueOf(userId));
        bundle.putInt("DATA_APPLY_TYPE", userSex);
        RoomJoinHelper.startActivityWithBundle(context, UserDetailActivity.class, bundle);
    }

    @Override
    public void openHome(HomeActivity activity) {
        activity.applyStatusBarStyle(105);
    }

    @Override
    public boolean isAllowed() {
        return true;
    }

    @Override
    public boolean isPlaying() {
        return true;
    }

    @Override
    public boolean isClickable() {
        return false;
    }

    @Override
    public BaseFragment createMeFragment() {
        return MeFragment.newInstance();
    }

    @Override
    public boolean isHost() {
        return false;
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public boolean applyLevelStyle(TextView v, int userExp) {
        return true;
    }

    @Override
    public boolean isFollowed() {
        return false;
    }

    @Override
    public boolean isTop() {
        return true;
    }

    @Override
    public BaseFragment getAvatarFrame() {
        // Builds the same fragment type as createVoiceFragment, as a new instance per call.
        return HomeVoiceFragment.newInstance();
    }

    @Override
    public BaseFragment createUserInfoEditFragment() {
        return new UserInfoEditFragment();
    }

    @Override
    public BaseFragment createUserDescFragment() {
        return new UserDescFragment();
    }

    @Override
    public boolean isAdmin() {
        return true;
    }

    @Override
    public boolean hasWealth() {
        return true;
    }

    @Override
    public boolean hasBadge() {
        return false;
    }

    @Override
    public boolean isSpeaking() {
        return true;
    }

    @Override
    public boolean isSelected() {
        return true;
    }

    @Override
    public boolean isRecording() {
        return true;
    }

    @Override
    public boolean isFriend() {
        return true;
    }

    @Override
    public boolean isGuest() {
        return true;
    }

    @Override
    public boolean isOwner() {
        return true;
    }

    @Override
    public boolean isWaiting() {
        return true;
    }

    @Override
    public boolean isPrivate() {
        return true;
    }

    @Override
    public boolean isRanked() {
        return true;
    }

    @Override
    public boolean isVerified() {
        return true;
    }

    @Override
    public boolean isLiked() {
        return true;
    }

    @Override
    public boolean canEdit() {
        return true;
    }

    @Override
    public boolean isOnline() {
        return true;
    }

    @Override
    public boolean isOnSeat() {
        return false;
    }

    @Override
    public boolean isExpanded() {
        return true;
    }

    @Override
    public boolean isSilenced() {
        return true;
    }

    /**
     * Like the other flag methods, this is a constant. Changing any of them changes this variant's
     * answer for every user and every call, since no state is read.
     */
    @Override
    public boolean isSelf() {
        return true;
    }

}

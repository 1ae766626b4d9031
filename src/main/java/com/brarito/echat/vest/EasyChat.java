/*
 * Supplies this variant's answers to the UserCardView2 interface, which callers query for feature
 * flags, screens, dialogs and small view-binding steps. Most methods return a fixed boolean or
 * number whatever the state of the app. The rest create fragments or dialogs, choose colours by
 * level or type, fill text or image views, or start activities. The class keeps no fields, so
 * every call is independent and every instance behaves the same.
 */
package com.brarito.echat.vest;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarito.echat.R;
import com.telvavan.yindui.login.bean.User;
import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.main.activity.HomeActivity;
import com.telvavan.yindui.shop.activity.ShopHomeActivity;
import com.telvavan.yindui.userCenter.activity.UserDetailActivity;
import com.telvavan.yindui.userCenter.bean.UserDetailBean;

import ui.fragment.BaseFragment;

import app.manager.FriendManager;

import app.ui.base.BasePageFragment;

import app.ui.dialog.LoadingDialog;

import app.home.voice.HomeVoiceFragment;
import app.home.voice.HomeFriendFragment;
import app.home.voice.MeFragment;
import app.home.voice.ItemFactory;

import app.room.list.RoomListAdapter;

import app.dialog3.UserCardDialog;

import app.account.ui.UserInfoEditFragment;
import app.account.ui.UserDetailFragment;
import app.account.ui.UserDescFragment;

import app.util3.AppUtils;
import app.util3.RoomJoinHelper;
import app.util3.TimeUtils;

import app.dialog2.UserInfoCompleteDialog;

import app.session2.ChatModuleHolder;

import app.login.auth.AliAuthManager;

import app.recycler.ViewHolders;

import app.room.panel.UserCardPanel;

import ui.listener.UserInfoListener;

import app.ui.binding.ActivityHomeBinding;

import app.session.UserSession;

import ui.card.UserCardView2;

public class EasyChat implements UserCardView2 {


    @Override
    public boolean isLiked() {
        return true;
    }
    
    @Override
    public boolean applyLevelStyle(TextView tv, int level) {
        return true;
    }


    @Override
    public boolean isAdmin() {
        return true;
    }

    /**
     * Returns a resource id, not a resolved colour. Level 1 gets one colour and every other level,
     * including 0 and negative values, gets the other.
     */
    @Override
    public int getColorRes(int level) {
        if (level == 1)return R.color.c_52c4f9;
        return R.color.c_fb5b9e;
    }

    @Override
    public BaseFragment createVoiceFragment() {
        return HomeVoiceFragment.newInstance();
    }

    @Override
    public boolean isVoiceOn() {
        return false;
    }

    @Override
    public boolean isAllowed() {
        return true;
    }

    @Override
    public float getScale() {
        return 0.4f;
    }

    /**
     * Builds "age·constellation" from the birthday and appends "·city" only when the city is not
     * empty. For example, an age text "25", constellation "Leo" and city "Paris" give
     * "25·Leo·Paris", while an empty city gives "25·Leo". The highlighted flag is not read.
     */
    @Override
    public void bindNameView(TextView textView, UserInfo userInfo, boolean highlighted) {
        String age = String.format(AppUtils.getStringById(R.string.age_d), TimeUtils.getAge(userInfo.getBirthday()));
        String constellation = TimeUtils.getConstellation(userInfo.getBirthday());
        if (TextUtils.isEmpty(userInfo.getCity())) {
            textView.setText(age + "·" + constellation);
        } else {
            textView.setText(age + "·" + constellation + "·" + userInfo.getCity());
        }
    }

    /**
     * Delegates the wording to AppUtils.getCpLabel.
     */
    @Override
    public String resolveString(int i) {
        return AppUtils.getCpLabel(i);
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public boolean isClickable() {
        return false;
    }
    
    @Override
    public boolean isSilenced() {
        return true;
    }

    @Override
    public boolean isNew() {
        return true;
    }

    @Override
    public String getAssetFileName() {
        return "hostUrl_yindui.json";
    }

    @Override
    public boolean isWaiting() {
        return true;
    }

    @Override
    public boolean isSelected() {
        return true;
    }

    @Override
    public boolean isGuest() {
        return true;
    }


    @Override
    public boolean isFollowed() {
        return false;
    }

    @Override
    public boolean isSelf() {
        return true;
    }

    /**
     * Creates the completion dialog and attaches the given dismiss listener. A sex is preselected
     * only when the user's value is positive, so 0 or a negative value leaves the dialog's own
     * default.
     */
    @Override
    public Dialog buildConfirmDialog(Context context, User user, UserInfoCompleteDialog.DismissListener dismissListener) {
        UserInfoCompleteDialog dialog = new UserInfoCompleteDialog(context);
        dialog.setDismissListener(dismissListener);
        if (user.getSex() > 0) {
            dialog.setSelectedSex(user.getSex());
        }
        return dialog;
    }

    /**
     * Uses the same factory as createVoiceFragment, so this also yields a voice home fragment.
     */
    @Override
    public BaseFragment getAvatarFrame() {
        return HomeVoiceFragment.newInstance();
    }

    @Override
    public boolean isLocked() {
        return true;
    }

    /**
     * Only configures the alternate UI on the auth manager singleton; no view is refreshed here.
     */
    @Override
    public void refreshView() {
        AliAuthManager.getInstance().configureAlternateAuthUi();
    }

    /**
     * Creates a new adapter on each call just to produce one holder bound to viewGroup.
     */
    @Override
    public ViewHolders.ViewHolderBase createHolder(Context context, ViewGroup viewGroup) {
        return new RoomListAdapter(viewGroup).createHolder();
    }

    @Override
    public UserInfoListener createMenu(Context context) {
        return new UserCardDialog(context);
    }

    @Override
    public boolean isTop() {
        return true;
    }

    /**
     * Only makes the view visible; no image is loaded into it.
     */
    @Override
    public void loadBackground(ImageView imageView) {
        imageView.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean canEdit() {
        return false;
    }

    /**
     * Returns a fixed constant string, not a name taken from any user.
     */
    @Override
    public String getDisplayName() {
        return "https://github.com/example-user/Design-Pattern/blob/master/eChat.txt";
    }

    /**
     * Returns true exactly when the bean's relation flag is false; the method compares no
     * identities.
     */
    @Override
    public boolean isSameUser(UserDetailBean user) {
        return !user.relation;
    }

    @Override
    public boolean isOwner() {
        return true;
    }

    /**
     * If userId was recently applied to, the view is disabled and shows the already-applied text.
     * Otherwise the view is enabled and its label comes from resolveString(type) on the module
     * currently held by ChatModuleHolder. Only userId decides which branch runs; type only picks
     * the label.
     */
    @Override
    public void setTimeText(TextView textView, int userId, int type) {
        if (FriendManager.getInstance().isRecentlyApplied(userId)) {
            textView.setEnabled(false);
            textView.setText(R.string.already_apply);
        } else {
            textView.setEnabled(true);
            textView.setText(ChatModuleHolder.getInstance().getModule().resolveString(type));
        }
    }

    @Override
    public boolean isVerified() {
        return true;
    }

    @Override
    public boolean isMale() {
        return true;
    }

    @Override
    public boolean isOnSeat() {
        return false;
    }

    @Override
    public boolean hasBadge() {
        return false;
    }

    @Override
    public boolean isRecording() {
        return true;
    }

    @Override
    public boolean isOnline() {
        return true;
    }

    /**
     * Despite the parameter names, type is sent as the user id string and num as the apply type,
     * while the page type is a fixed constant. The bundle then opens UserDetailActivity through
     * RoomJoinHelper.
     */
    @Override
    public void showPopup(Context context, int type, int num) {
        Bundle bundle = new Bundle();
        bundle.putInt("DATA_PAGE_TYPE", 11536);
        bundle.putString("DATA_USER_ID", String.valueOf(type));
        bundle.putInt("DATA_APPLY_TYPE", num);
        RoomJoinHelper.startActivityWithBundle(context, UserDetailActivity.class, bundle);
    }

    @Override
    public boolean hasWealth() {
        return true;
    }

    @Override
    public boolean isFriend() {
        return false;
    }

    /**
     * Returns a resolved colour int rather than a count. Type 1 gets one colour and any other type
     * gets the other.
     */
    @Override
    public int countByType(int type) {
        if (type == 1) {
            return AppUtils.getColorById(R.color.c_32c5ff);
        }
        return AppUtils.getColorById(R.color.c_ff3dc8);
    }

    @Override
    public BaseFragment createUserDetailFragment(int mode, String userId, int pageType) {
        return UserDetailFragment.newInstance(mode, userId, pageType);
    }

    @Override
    public boolean isPrivate() {
        return false;
    }

    @Override
    public boolean isSpeaking() {
        return true;
    }

    /**
     * Starts the shop home activity rather than closing anything.
     */
    @Override
    public void dismiss() {
        AppUtils.startTopActivity(ShopHomeActivity.class);
    }

    @Override
    public boolean isVisible() {
        return true;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public boolean isShowing() {
        return false;
    }

    @Override
    public boolean isPlaying() {
        return true;
    }

    @Override
    public boolean checkPermission(ActivityHomeBinding binding) {
        // Always false, whatever binding is passed.
        return false;
    }

    @Override
    public boolean isHost() {
        return false;
    }

    /**
     * Always shows the same fixed drawable, whatever the user.
     */
    @Override
    public void loadAvatar(ImageView imageView) {
        imageView.setImageResource(R.mipmap.ic_home_contract);
    }

    @Override
    public BaseFragment createMeFragment() {
        return MeFragment.newInstance();
    }

    @Override
    public boolean isRanked() {
        return false;
    }

    @Override
    public int getUnreadCount() {
        return 10;
    }

    @Override
    public BaseFragment createUserInfoEditFragment() {
        return new UserInfoEditFragment();
    }

    /**
     * Only applies a fixed status bar style to the given activity.
     */
    @Override
    public void openHome(HomeActivity context) {
        context.applyStatusBarStyle(105);
    }

    @Override
    public int getCount() {
        return 8;
    }

    @Override
    public boolean isMuted() {
        return true;
    }

    @Override
    public boolean isExpanded() {
        return true;
    }

    @Override
    public boolean isBlocked() {
        return true;
    }

    @Override
    public BaseFragment createUserDescFragment() {
        return new UserDescFragment();
    }

    /**
     * Delegates the wording to AppUtils.getYourCpText.
     */
    @Override
    public String formatCount(int counts) {
        return AppUtils.getYourCpText(counts);
    }

    /**
     * Same as loadBackground: the view is only made visible.
     */
    @Override
    public void loadCover(ImageView imageView) {
        imageView.setVisibility(View.VISIBLE);
    }

    @Override
    public BaseFragment createFindFragment() {
        return ItemFactory.newInstance();
    }

    /**
     * Passes a fixed 100 to the friend fragment factory.
     */
    @Override
    public BaseFragment createFriendFragment() {
        return HomeFriendFragment.newInstance(100);
    }

    @Override
    public boolean isExpired() {
        return true;
    }

    @Override
    public BasePageFragment createUserCardPanel() {
        return new UserCardPanel();
    }

}

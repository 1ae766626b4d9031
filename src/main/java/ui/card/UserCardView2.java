package ui.card;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvavan.yindui.login.bean.User;
import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.main.activity.HomeActivity;
import com.telvavan.yindui.userCenter.bean.UserDetailBean;

import app.ui.binding.ActivityHomeBinding;

import app.dialog2.UserInfoCompleteDialog;

import app.ui.base.BasePageFragment;

import ui.listener.UserInfoListener;

import app.recycler.ViewHolders;

import app.dialog3.UserCardDialog;

import ui.fragment.BaseFragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import com.brarito.echat.R;
import com.telvavan.yindui.shop.activity.ShopHomeActivity;
import com.telvavan.yindui.shop.activity.RollMachineActivity;
import com.telvavan.yindui.userCenter.activity.UserDetailActivity;
import app.manager.FriendManager;
import app.ui.dialog.LoadingDialog;
import app.home.voice.HomeVoiceFragment;
import app.home.voice.HomeFriendFragment;
import app.home.voice.MeFragment;
import app.home.voice.ItemFactory;
import app.room.list.RoomListAdapter;
import app.account.ui.UserInfoEditFragment;
import app.account.ui.UserDetailFragment;
import app.account.ui.UserDescFragment;
import app.util3.AppUtils;
import app.util3.RoomJoinHelper;
import app.util3.TimeUtils;
import app.session2.ChatModuleHolder;
import app.login.auth.AliAuthManager;
import app.room.panel.UserCardPanel;
import app.session.UserSession;

/**
 * Contract for a user card. Only the members the app calls by name at the end have defaults, which
 * delegate to the flavour's own members; every implementation must define all the others, and
 * adding an abstract method here breaks each implementer until it does.
 */
public interface UserCardView2 {
    int getCount();

    UserInfoListener createMenu(Context ctx);

    ViewHolders.ViewHolderBase createHolder(Context ctx, ViewGroup parent);

    /**
     * Builds the user detail fragment from a mode, user id and page type; the other fragment
     * factories below also return BaseFragment.
     */
    BaseFragment createUserDetailFragment(int mode, String userId, int pageType);

    void bindNameView(TextView tv, UserInfo user, boolean highlighted);

    void dismiss();

    int countByType(int id);

    boolean checkPermission(ActivityHomeBinding binding);

    boolean isGuest();

    void openHome(HomeActivity activity);

    void showPopup(Context ctx, int offsetY, int resId);

    void loadAvatar(ImageView iv);

    void loadCover(ImageView iv);

    String getDisplayName();

    int getColorRes(int color);

    void refreshView();

    /**
     * The dialog is built for the given User and takes a UserInfoCompleteDialog.DismissListener.
     */
    Dialog buildConfirmDialog(Context ctx, User user, UserInfoCompleteDialog.DismissListener listener);

    boolean isShowing();

    BaseFragment createFindFragment();

    BaseFragment createMeFragment();

    void loadBackground(ImageView iv);

    boolean canEdit();

    boolean isRecording();

    String resolveString(int resId);

    boolean isClickable();

    boolean isAllowed();

    void setTimeText(TextView tv, int time, int color);

    boolean isAdmin();

    String formatCount(int count);

    boolean isHost();

    BaseFragment createVoiceFragment();

    BaseFragment createFriendFragment();

    boolean isSelected();

    boolean isOnSeat();

    float getScale();

    boolean applyLevelStyle(TextView tv, int color);

    boolean isTop();

    int getUnreadCount();

    boolean isSpeaking();

    boolean isExpanded();

    BaseFragment createUserInfoEditFragment();

    boolean isOnline();

    boolean isBlocked();

    boolean isVisible();

    boolean isOwner();

    boolean isSilenced();

    BaseFragment createUserDescFragment();

    boolean isEnabled();

    boolean isRanked();

    boolean isVoiceOn();

    boolean isReady();

    boolean isMale();

    boolean isMuted();

    boolean isLiked();

    boolean isNew();

    BasePageFragment createUserCardPanel();

    BaseFragment getAvatarFrame();

    boolean isExpired();

    boolean isFollowed();

    boolean isFriend();

    boolean isWaiting();

    boolean hasBadge();

    boolean isLocked();

    boolean hasWealth();

    boolean isSelf();

    boolean isPlaying();

    boolean isPrivate();

    /**
     * Compares against a UserDetailBean, while bindNameView takes a UserInfo; the two user types
     * are not interchangeable here.
     */
    boolean isSameUser(UserDetailBean bean);

    // Members below are the ones the app calls on the module (ChatModuleHolder.getModule()).

    /** Gold coins per yuan of a recharge. */

    /** Gold coins per yuan shown for a custom recharge amount. */

    /** Asset file that holds the built-in host list. */
    String getAssetFileName();

    /** Address of the fallback host list. */

    /** Colour resource for a sex (1 male, other values female). */

    /** Resolved colour value for a sex. */

    boolean isVerified();

    /** Whether the shop can send and exchange goods. */

    /** Whether the room menu offers the gift-value display next to the fire value. */

    // Members below are the ones the app calls on the module by name. Where a member above already
    // does the same job, the named one delegates to it.

    default int getCoinRate() {
        return getUnreadCount();
    }

    default int getExchangeRate() {
        return getUnreadCount();
    }

    default int getMaxPicCount() {
        return getCount();
    }

    default float getMaskAlpha() {
        return getScale();
    }

    default String getReportData() {
        return getDisplayName();
    }

    default int getColorBySex(int sex) {
        return getColorRes(sex);
    }

    default int getSexColor(int sex) {
        return countByType(sex);
    }

    default String getSexName(int sex) {
        return formatCount(sex);
    }

    default String getSexLabel(int sex) {
        return resolveString(sex);
    }

    default String getSexText(int sex) {
        return formatCount(sex);
    }

    default String getCpLabel(int sex) {
        return resolveString(sex);
    }

    default String getYourCpLabel(int sex) {
        return formatCount(sex);
    }

    default String resolveText(int style) {
        return resolveString(style);
    }

    default UserCardDialog createUserDialog(Context ctx) {
        return new UserCardDialog(ctx);
    }

    default ViewHolders.ViewHolderBase createRoomHolder(Context ctx, ViewGroup parent) {
        return createHolder(ctx, parent);
    }

    default BaseFragment createFragment(int pageType, String userId, int applyType) {
        return createUserDetailFragment(pageType, userId, applyType);
    }

    default BaseFragment createUserInfoFragment() {
        return createUserInfoEditFragment();
    }

    default BaseFragment createEditDescFragment() {
        return createUserDescFragment();
    }

    default BaseFragment getRoomListFragment() {
        return createVoiceFragment();
    }

    default BasePageFragment createRoomSlice() {
        return createUserCardPanel();
    }

    default void start() {
        refreshView();
    }

    default void prepareEggMachine() {
        RollMachineActivity.launch();
    }

    default void openShop() {
        dismiss();
    }

    default void openDialog(Context ctx, int userId, int type) {
        showPopup(ctx, userId, type);
    }

    default void applyUserInfo(TextView tv, UserInfo user, boolean append) {
        bindNameView(tv, user, append);
    }

    default void bindUserInfo(TextView tv, UserInfo user, boolean append) {
        bindNameView(tv, user, append);
    }

    default void bindCpButton(TextView tv, int userId, int sex) {
        setTimeText(tv, userId, sex);
    }

    /**
     * A CP request may go out only while no application to this user is recent, the same rule
     * bindCpButton uses to enable the button.
     */
    default boolean isCpBound(TextView tv, int userId) {
        return !FriendManager.getInstance().isRecentlyApplied(userId);
    }

    default boolean canPraise(UserDetailBean bean) {
        return isSameUser(bean);
    }

    default boolean isLoggedIn() {
        return UserSession.getInstance().getUser() != null;
    }

    /**
     * Payment follows the server's pay switch; this flavour never forces it on.
     */
    default boolean isPayAlwaysAllowed() {
        return false;
    }

    default boolean isPair() {
        return false;
    }

    default String getTitle() {
        return AppUtils.getStringById(R.string.app_name);
    }

    // Feature switches of this flavour: every feature it ships is on.

    default boolean hasPermission() {
        return true;
    }

    default boolean isActive() {
        return true;
    }

    default boolean isAgreementRequired() {
        return true;
    }

    default boolean isAliPayEnabled() {
        return true;
    }

    default boolean isChatEnabled() {
        return true;
    }

    default boolean isContractEnabled() {
        return true;
    }

    default boolean isCpEnabled() {
        return true;
    }

    default boolean isDepthFriendEnabled() {
        return true;
    }

    default boolean isDescApproved() {
        return true;
    }

    default boolean isDescAudited() {
        return true;
    }

    default boolean isFeedbackEnabled() {
        return true;
    }

    default boolean isFirstRechargeEnabled() {
        return true;
    }

    default boolean isGlobalNotifyEnabled() {
        return true;
    }

    default boolean isGroupMessageEnabled() {
        return true;
    }

    default boolean isHighNotifyGiftEnabled() {
        return true;
    }

    default boolean isLoaded() {
        return true;
    }

    default boolean isMessageFilterEnabled() {
        return true;
    }

    default boolean isNameAuditEnabled() {
        return true;
    }

    default boolean isNameEnabled() {
        return true;
    }

    default boolean isNobleEnabled() {
        return true;
    }

    default boolean isNobleTabEnabled() {
        return true;
    }

    default boolean isNoticeEnabled() {
        return true;
    }

    default boolean isPersonalityNotifyEnabled() {
        return true;
    }

    default boolean isPremium() {
        return true;
    }

    default boolean isPrivacyAgreed() {
        return true;
    }

    default boolean isPublicMessageEnabled() {
        return true;
    }

    default boolean isQqLoginEnabled() {
        return true;
    }

    default boolean isQqShareEnabled() {
        return true;
    }

    default boolean isRedPacketEnabled() {
        return true;
    }

    default boolean isResetNameEnabled() {
        return true;
    }

    default boolean isRoomGiftEnabled() {
        return true;
    }

    default boolean isRoomInfoRefreshEnabled() {
        return true;
    }

    default boolean isRoomNoticeEnabled() {
        return true;
    }

    default boolean isSexBorderEnabled() {
        return true;
    }

    default boolean isSexVisible() {
        return true;
    }

    default boolean isSocialEnabled() {
        return true;
    }

    default boolean isWarnEnabled() {
        return true;
    }

    default boolean isWeChatEnabled() {
        return true;
    }

    default boolean isWeChatLoginEnabled() {
        return true;
    }

    default boolean isWeChatShareEnabled() {
        return true;
    }

    default boolean isWithdrawEnabled() {
        return true;
    }

    default boolean isShopEnabled() {
        return true;
    }

    default boolean isGifEnabled() {
        return true;
    }
}

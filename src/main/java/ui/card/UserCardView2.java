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

/**
 * Contract for a user card. It has no default methods, so every implementation must define all of
 * them, and adding a method here breaks each implementer until it does.
 */
public interface UserCardView2 {
    int getCount();

    UserInfoListener createMenu(Context ctx);

    ViewHolders.ViewHolderBase createHolder(Context ctx, ViewGroup parent);

    /**
     * Builds a BaseFragment from a resource id, text and color; getFooter, getContentView and the
     * icon getters below also return BaseFragment.
     */
    BaseFragment createItem(int resId, String text, int color);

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

    BaseFragment getFooter();

    BaseFragment getContentView();

    void loadBackground(ImageView iv);

    boolean canEdit();

    boolean isRecording();

    String resolveString(int resId);

    boolean isClickable();

    boolean isAllowed();

    void setTimeText(TextView tv, int time, int color);

    boolean isAdmin();

    String formatCount(int count);

    String getTitle();

    boolean isHost();

    BaseFragment getRankIcon();

    BaseFragment getCharmIcon();

    boolean isSelected();

    boolean isOnSeat();

    float getScale();

    boolean applyLevelStyle(TextView tv, int color);

    boolean isTop();

    int getUnreadCount();

    boolean isSpeaking();

    boolean isExpanded();

    BaseFragment getBadgeView();

    boolean isOnline();

    boolean isBlocked();

    boolean isVisible();

    boolean isOwner();

    boolean isSilenced();

    BaseFragment getGiftIcon();

    boolean isEnabled();

    boolean isRanked();

    boolean isVoiceOn();

    boolean isReady();

    boolean isMale();

    boolean isMuted();

    boolean isLiked();

    boolean isNew();

    BasePageFragment getSeatInfo();

    BaseFragment getAvatarFrame();

    boolean isExpired();

    boolean isFollowed();

    boolean isFriend();

    boolean isWaiting();

    boolean hasBadge();

    boolean isLocked();

    boolean hasWealth();

    boolean isPair();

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
    int getCoinRate();

    /** Gold coins per yuan shown for a custom recharge amount. */
    int getExchangeRate();

    int getMaxPicCount();

    float getMaskAlpha();

    /** Asset file that holds the built-in host list. */
    String getAssetFileName();

    /** Address of the fallback host list. */
    String getReportData();

    /** Colour resource for a sex (1 male, other values female). */
    int getColorBySex(int sex);

    /** Resolved colour value for a sex. */
    int getSexColor(int sex);

    String getSexName(int sex);

    String getSexLabel(int sex);

    String getSexText(int sex);

    String getCpLabel(int sex);

    String getYourCpLabel(int sex);

    String resolveText(int style);

    UserCardDialog createUserDialog(Context ctx);

    ViewHolders.ViewHolderBase createRoomHolder(Context ctx, ViewGroup parent);

    BaseFragment createFragment(int pageType, String userId, int applyType);

    BaseFragment createUserInfoFragment();

    BaseFragment createEditDescFragment();

    BaseFragment getRoomListFragment();

    BasePageFragment createRoomSlice();

    void start();

    void prepareEggMachine();

    void openShop();

    void openDialog(Context ctx, int userId, int type);

    void applyUserInfo(TextView tv, UserInfo user, boolean append);

    void bindUserInfo(TextView tv, UserInfo user, boolean append);

    void bindCpButton(TextView tv, int userId, int sex);

    boolean isCpBound(TextView tv, int userId);

    boolean canPraise(UserDetailBean bean);

    boolean hasPermission();

    boolean isActive();

    boolean isAgreementRequired();

    boolean isAliPayEnabled();

    boolean isChatEnabled();

    boolean isContractEnabled();

    boolean isCpEnabled();

    boolean isDepthFriendEnabled();

    boolean isDescApproved();

    boolean isDescAudited();

    boolean isFeedbackEnabled();

    boolean isFirstRechargeEnabled();

    boolean isGlobalNotifyEnabled();

    boolean isGroupMessageEnabled();

    boolean isHighNotifyGiftEnabled();

    boolean isLoaded();

    boolean isLoggedIn();

    boolean isMessageFilterEnabled();

    boolean isNameAuditEnabled();

    boolean isNameEnabled();

    boolean isNobleEnabled();

    boolean isNobleTabEnabled();

    boolean isNoticeEnabled();

    boolean isPayAlwaysAllowed();

    boolean isPersonalityNotifyEnabled();

    boolean isPremium();

    boolean isPrivacyAgreed();

    boolean isPublicMessageEnabled();

    boolean isQqLoginEnabled();

    boolean isQqShareEnabled();

    boolean isRedPacketEnabled();

    boolean isResetNameEnabled();

    boolean isRoomGiftEnabled();

    boolean isRoomInfoRefreshEnabled();

    boolean isRoomNoticeEnabled();

    boolean isSexBorderEnabled();

    boolean isSexVisible();

    boolean isSocialEnabled();

    boolean isVerified();

    boolean isWarnEnabled();

    boolean isWeChatEnabled();

    boolean isWeChatLoginEnabled();

    boolean isWeChatShareEnabled();

    boolean isWithdrawEnabled();

    /** Whether the shop can send and exchange goods. */
    boolean isShopEnabled();

    /** Whether the room menu offers the gift-value display next to the fire value. */
    boolean isGifEnabled();
}

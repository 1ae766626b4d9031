/*
 * Renders the "me" tab of the home screen: a profile header, entry rows for the room, wallet,
 * shop, follows, feedback, partner, settings, notices, daily sign-in and noble power, and red-dot
 * indicators on several rows. initView registers this fragment as the click Consumer for each row,
 * so every tap arrives in accept and is routed by view id. initView also restores indicator
 * visibility from PreferenceStore keys. Those indicator views are shared state: click handlers and
 * EventBus subscribers toggle them and write the matching key, then refreshRedDot turns the
 * combined result into one MeTabDotEvent for the tab. Profile fields are copied from UserSession
 * by refreshUserInfo on first reveal, after a successful user-detail result and on refresh events.
 */
package app.home.voice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarito.echat.R;
import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.bussinessModel.api.bean.PartnerNewGiftStateBean;
import com.telvavan.yindui.friend.activity.GlobalNotifyHomeActivity;
import com.telvavan.yindui.login.bean.User;
import com.telvavan.yindui.shop.activity.MyShopPackageActivity;
import com.telvavan.yindui.userCenter.activity.MyWalletActivity;
import com.telvavan.yindui.userCenter.activity.RecentlyBrowseActivity;
import com.telvavan.yindui.userCenter.activity.SettingActivity;
import com.telvavan.yindui.userCenter.activity.UserDetailActivity;
import com.telvavan.yindui.lantaren.bean.RoomInfo;
import com.telvavan.yindui.lantaren.view.PersonalityReadView;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import ui.fragment.BaseFragment;

import app.session.UserSession;

import app.manager.PartnerManager;
import app.manager.EventTracker;

import app.api.UserRequests;

import app.message.GiftMessage;
import app.message.ProfileEvent;

import app.callback.ApiObserver;

import app.ui.dialog.LoadingDialog;

import app.ui.binding.FragmentMeBinding;

import app.level.LevelUtil;

import app.dialog2.DailySignDialog;

import app.service.ServiceManager;

import app.event.HeadPicUploadedEvent;
import app.event.TypedIntHolder;
import app.event.RefreshSelfUserInfoEvent;

import app.util3.FeatureSwitches;
import app.util3.RoomJoinHelper;
import app.util3.ClickUtils;
import app.util3.PreferenceStore;
import app.util3.AppUtils;

import app.wechat.AppConfigManager;

import app.chat.payload.RenveVoPayload;

import app.partner.PartnerGiftEvent;

import app.model2.OpenCreateRoomEvent;
import app.model2.FlagA;
import app.model2.MeTabDotEvent;
import app.model2.ShopNewContentEvent;
import app.model2.FollowGuideTipEvent;

import app.http.ConfigCache;

import app.session2.ChatModuleHolder;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements Consumer<View> so the fragment itself is the tap handler that ClickUtils.clicks
 * receives for each entry row; accept dispatches on the tapped view's id.
 */
public class MeFragment extends BaseFragment<FragmentMeBinding> implements Consumer<View> {
    /**
     * Starts true and is cleared on the first reveal in onHiddenChanged, so that path loads the
     * profile header only once; later updates come from events and activity results.
     */
    private boolean firstShow = true;

    /**
     * Plain factory with no arguments or bundle; the fragment needs no construction parameters.
     */
    public static MeFragment newInstance() {
        return new MeFragment();
    }

    @Override
    public FragmentMeBinding createViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // attachToParent is false because the fragment machinery adds the returned root view to
        // the container itself.
        return FragmentMeBinding.inflate(layoutInflater, viewGroup, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FollowGuideTipEvent event) {
        // Shows the follow-room dot without writing FOLLOW_ROOM_GUIDE_TIP. MeTabDotEvent(true) is posted
        // directly, since one visible dot is enough.
        viewHolder.tvRedPointMyFollow.setVisibility(View.VISIBLE);
        EventBus.getDefault().post(new MeTabDotEvent(true));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShopNewContentEvent event) {
        // Shows the shop tip and dot without writing SHOP_NEW_TIP, then posts MeTabDotEvent(true).
        viewHolder.tvShopTip.setVisibility(View.VISIBLE);
        viewHolder.tvRedPointShop.setVisibility(View.VISIBLE);
        EventBus.getDefault().post(new MeTabDotEvent(true));
    }

    @Override
    public void initView() {
        registerEvents();
        //复制ID
        AppUtils.setCopyableId(viewHolder.tvId, "ID号复制成功");
        // Each row passed to clicks sends its taps to accept(View) through this fragment.
        ClickUtils.clicks(viewHolder.llMyRoom, this);
        // The wallet row gets a click handler and becomes visible only when the social or the CP
        // module is enabled; otherwise GONE removes it from the layout entirely.
        if (ChatModuleHolder.getInstance().getModule().isSocialEnabled() ||
                ChatModuleHolder.getInstance().getModule().isCpEnabled()) {
            ClickUtils.clicks(viewHolder.llMyWallet, this);
            viewHolder.llMyWallet.setVisibility(View.VISIBLE);
        } else {
            viewHolder.llMyWallet.setVisibility(View.GONE);
        }
        ClickUtils.clicks(viewHolder.llShop, this);
        ClickUtils.clicks(viewHolder.llShopMyPackage, this);
        ClickUtils.clicks(viewHolder.llMyFollowRoom, this);
        ClickUtils.clicks(viewHolder.llIdeaBack, this);
        ClickUtils.clicks(viewHolder.rlUserInfo, this);
        ClickUtils.clicks(viewHolder.llPartner, this);
        ClickUtils.clicks(viewHolder.llSetting, this);
        ClickUtils.clicks(viewHolder.llGlobalNotify, this);
        ClickUtils.clicks(viewHolder.llRecentlyView, this);
        ClickUtils.clicks(viewHolder.llDailySignature, this);
        // Missing key defaults to false. INVISIBLE, unlike GONE, keeps the dot's space, so the row
        // layout does not shift when the dot toggles.
        boolean showGlobalNotifyTip = PreferenceStore.getInstance().getBooleanOrDefault("IS_HAVE_GLOBAL_NOTIFY", false);
        if (showGlobalNotifyTip)
            viewHolder.tvRedPointGlobalNotify.setVisibility(View.VISIBLE);
        else
            viewHolder.tvRedPointGlobalNotify.setVisibility(View.INVISIBLE);

        // Only the value 1 shows the dot. The default 0 and the value 2 that the follow-room click
        // writes both hide it, so after one tap the dot stays hidden on later launches.
        int guideTip = PreferenceStore.getInstance().getIntOrDefault("FOLLOW_ROOM_GUIDE_TIP", 0);
        if (guideTip == 1)
            viewHolder.tvRedPointMyFollow.setVisibility(View.VISIBLE);
        else
            viewHolder.tvRedPointMyFollow.setVisibility(View.INVISIBLE);

        // One key drives both the shop text tip and the shop dot, so the two views always change
        // together.
        boolean showShopTip = PreferenceStore.getInstance().getBooleanOrDefault
                ("SHOP_NEW_TIP", false);
        if (showShopTip) {
            viewHolder.tvShopTip.setVisibility(View.VISIBLE);
            viewHolder.tvRedPointShop.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvShopTip.setVisibility(View.INVISIBLE);
            viewHolder.tvRedPointShop.setVisibility(View.INVISIBLE);
        }

        // 贵族特权入口
        if (ChatModuleHolder.getInstance().getModule().isNobleTabEnabled() &&
                FeatureSwitches.isNobleEnabled()) {
            // The noble row needs both the module flag and the feature switch; if either is off
            // the row is GONE and gets no click handler.
            ClickUtils.clicks(viewHolder.llNoblePower, this);
            viewHolder.llNoblePower.setVisibility(View.VISIBLE);
        } else {
            viewHolder.llNoblePower.setVisibility(View.GONE);
        }

        // Must run after the visibility setup above, since refreshRedDot reads the visibilities
        // just set and posts MeTabDotEvent from them.
        refreshRedDot();
        // Sets the partner gift icon from the state cached in UserSession; PartnerGiftEvent calls
        // this again when that state changes.
        refreshPartnerGift();
    }

    /**
     * 在线客服聊天
     */
    private void openFeedback() {
        // The web page from the "feedback" config parameter is the fallback in three cases:
        // feedback disabled in the module, the WeChat app not installed, or an installed version
        // below the support threshold.
        if (ChatModuleHolder.getInstance().getModule().isFeedbackEnabled()) {
            // The current activity is handed to AppConfigManager before its API object is fetched
            // and checked for an installed app.
            AppConfigManager.getInstance().setActivity(getActivity());
            IWXAPI wxApi = AppConfigManager.getInstance().getWxApi();
            if (wxApi.isWXAppInstalled()) {
                // A separate API instance, built from the WX_APP_ID string resource, is used to
                // read the supported API level and to send the request.
                IWXAPI api =
                        WXAPIFactory.createWXAPI(getContext(), AppUtils.getStringById(R.string
                                .WX_APP_ID));
                int wxSdkVersion = api.getWXAppSupportAPI();
                // 微信版本支持客服会话时打开企业微信客服，否则打开网页反馈
                if (wxSdkVersion >= 671090490) {
                    // The request carries the corp id and customer service URL set here and is
                    // sent through the same instance that reported the API level.
                    WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
                    req.corpId = "YOUR_CORP_ID";
                    req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID";
                    api.sendReq(req);
                } else {
                    RoomJoinHelper.openWebViewByUrl(getContext(), ConfigCache.getParam
                            ("feedback"));
                }
            } else {
                RoomJoinHelper.openWebViewByUrl(getContext(), ConfigCache.getParam("feedback"));
            }
        } else {
            RoomJoinHelper.openWebViewByUrl(getContext(), ConfigCache.getParam("feedback"));
        }
    }

    /**
     * 刷新红点
     */
    private void refreshRedDot() {
        // Aggregates the four indicators into one MeTabDotEvent flag. tvShopTip is read for the shop entry
        // because it is always toggled together with tvRedPointShop.
        boolean enable = viewHolder.tvRedPointGlobalNotify.getVisibility() == View.VISIBLE ||
                viewHolder.tvRedPointSetting.getVisibility() == View.VISIBLE ||
                viewHolder.tvShopTip.getVisibility() == View.VISIBLE ||
                viewHolder.tvRedPointMyFollow.getVisibility() == View.VISIBLE;
        EventBus.getDefault().post(new MeTabDotEvent(enable));
    }

    /**
     * 刷新伙伴新礼物入口
     */
    private void refreshPartnerGift() {
        // With no cached gift state the icon is hidden and nothing else is checked.
        PartnerNewGiftStateBean bean = UserSession.getInstance().getPartnerGiftState();
        if (bean == null) {
            viewHolder.ivPartnerNewGift.setVisibility(View.GONE);
            return;
        }

        // States 0 and 1 show the icon; any other value, for example 2, hides it.
        switch (bean.state) {
            case 0:
            case 1:
                viewHolder.ivPartnerNewGift.setVisibility(View.VISIBLE);
                break;
            default:
                viewHolder.ivPartnerNewGift.setVisibility(View.GONE);
                break;
        }

    }

    private void refreshUserInfo() {
        // With no user in the session the header keeps whatever it showed before.
        User user = UserSession.getInstance().getUser();
        if (user != null) {
            // Three entries are read from the same level list: type 3 styles the nickname, and
            // types 1 and 2 are passed as the two badges.
            viewHolder.tvName.setStyledText(user.nickName, LevelUtil.getLevelOfType(UserSession
                    .getInstance().getUserLevels(), (byte) 3));
            viewHolder.tvName.loadBadges(LevelUtil.getLevelOfType(UserSession.getInstance()
                    .getUserLevels(), (byte) 1), LevelUtil.getLevelOfType(UserSession.getInstance
                    ().getUserLevels(), (byte) 2));
            viewHolder.ivPic.setUserInfo(user.getHeadPic(), user.userState,
                    user.headgearId, user.getSex(), user.newUser);
            // The id line is built from the id_d format resource applied to user.surfing.
            viewHolder.tvId.setText(String.format(AppUtils.getStringById(R.string.id_d), user
                    .surfing));
        }
    }

    @Override
    public void accept(View view) throws Exception {
        // Ids not listed below fall through with no action and no tracking.
        switch (view.getId()) {
            case R.id.ll_my_room:
                // Without the data service permission the tap only shows a toast and returns
                // before the room tracking event.
                if (!ServiceManager.getInstance().getDataService().hasPermission()) {
                    ToastUtils.show(AppUtils.getStringById(R.string.permission_less));
                    return;
                }
                // A room cached in the session is joined directly. Otherwise the room is fetched,
                // and the result is cached on success so later taps skip the request.
                RoomInfo roomInfo = UserSession.getInstance().getRoomInfo();
                if (roomInfo == null) {
                    // The loading dialog opens before the request and is dismissed in both the
                    // success and the error callback.
                    LoadingDialog.getInstance(getContext()).show();
                    UserRequests.fetchSelfRoom(new ApiObserver<RoomInfo>() {
                        @Override
                        public void onSuccess(RoomInfo data) {
                            LoadingDialog.getInstance(getContext()).dismiss();
                            // A null result or room id 0 is handled like error code 40004. Both
                            // post OpenCreateRoomEvent instead of joining.
                            if (data == null || data.getRoomId() == 0) {//房间不存在
                                EventBus.getDefault().post(new OpenCreateRoomEvent());
                            } else {
                                UserSession.getInstance().setRoomInfo(data);
                                // The room is joined with an empty string as the last argument,
                                // the same as on the cached path.
                                RoomJoinHelper.joinRoom(getContext(), data.getRoomId(), data
                                        .getRoomType(), "");
                            }
                        }

                        @Override
                        public void onApiError(ApiException e) {
                            LoadingDialog.getInstance(getContext()).dismiss();
                            if (e.getCode() == 40004) {//房间不存在
                                EventBus.getDefault().post(new OpenCreateRoomEvent());
                            } else {
                                // Any other error code goes to the shared request-error display.
                                AppUtils.showRequestError(e.getCode());
                            }
                        }
                    });
                } else {
                    RoomJoinHelper.joinRoom(getContext(), roomInfo.getRoomId(), roomInfo
                            .getRoomType(), "");
                }
                // Tracking runs as soon as the request is issued, before its callback, and on the
                // cached path as well.
                EventTracker.getInstance().trackEvent("mine_room_click");
                break;
            case R.id.ll_my_wallet:
                navigator.navigate(MyWalletActivity.class);
                EventTracker.getInstance().trackEvent("mine_wallet_click");
                break;
            case R.id.ll_shop:
                ChatModuleHolder.getInstance().getModule().openShop();
                EventTracker.getInstance().trackEvent("mine_shop_enter");
                // The shop opens on every tap, but the tip is cleared only if it is showing: both
                // views are hidden, SHOP_NEW_TIP is set to false and the tab dot is recounted.
                if (viewHolder.tvShopTip.getVisibility() == View.VISIBLE) {
                    viewHolder.tvShopTip.setVisibility(View.INVISIBLE);
                    viewHolder.tvRedPointShop.setVisibility(View.INVISIBLE);
                    PreferenceStore.getInstance().putBoolean("SHOP_NEW_TIP", false);
                    refreshRedDot();
                }
                // Called on every shop tap, whether or not a tip was showing.
                PersonalityReadView.setReadFlagAndNotify();
                break;
            case R.id.ll_my_follow_room:
                // Clearing writes 2 rather than 0; initView treats any value other than 1 as
                // hidden.
                if (viewHolder.tvRedPointMyFollow.getVisibility() == View.VISIBLE) {
                    viewHolder.tvRedPointMyFollow.setVisibility(View.INVISIBLE);
                    PreferenceStore.getInstance().putInt("FOLLOW_ROOM_GUIDE_TIP", 2);
                    refreshRedDot();
                }
                // The follow list and the recently viewed list open the same activity; only the
                // EXTRA_TYPE value differs.
                Bundle bundle = new Bundle();
                bundle.putInt(RecentlyBrowseActivity.EXTRA_TYPE, RecentlyBrowseActivity.TYPE_FOLLOW);
                navigator.navigateWithData(RecentlyBrowseActivity.class, bundle);
                EventTracker.getInstance().trackEvent("mine_attention_room_click");
                break;
            case R.id.ll_idea_back:
                openFeedback();
                break;
            case R.id.rl_user_info:
                // Opened for a result with REQUEST_CODE_USER_DETAIL so onActivityResult can reload
                // the header after edits.
                navigator.navigateForResultFromFragment(this, UserDetailActivity.class,
                        REQUEST_CODE_USER_DETAIL);
                break;
            case R.id.ll_partner:
                RoomJoinHelper.openWebViewByUrl(getContext(), PartnerManager.getInstance()
                        .buildInviteUrl(false));
                break;
            case R.id.ll_setting:
                navigator.navigate(SettingActivity.class);
                break;
            case R.id.ll_global_notify:
                // The notice dot is cleared and its key set to false before navigating, so
                // returning to this tab shows the recounted tab dot.
                if (viewHolder.tvRedPointGlobalNotify.getVisibility() == View.VISIBLE) {
                    viewHolder.tvRedPointGlobalNotify.setVisibility(View.INVISIBLE);
                    PreferenceStore.getInstance().putBoolean("IS_HAVE_GLOBAL_NOTIFY",
                            false);
                    refreshRedDot();
                }
                navigator.navigate(GlobalNotifyHomeActivity.class);
                EventTracker.getInstance().trackEvent("mine_announcement_click");
                break;
            case R.id.ll_daily_signature:
                DailySignDialog.showOnCurrentActivity();
                break;
            case R.id.ll_shop_my_package:
                navigator.navigate(MyShopPackageActivity.class);
                break;
            case R.id.ll_recently_view:
                Bundle extra = new Bundle();
                extra.putInt(RecentlyBrowseActivity.EXTRA_TYPE, RecentlyBrowseActivity.TYPE_HISTORY);
                navigator.navigateWithData(RecentlyBrowseActivity.class, extra);
                EventTracker.getInstance().trackEvent("mine_browse_room_click");
                break;
            case R.id.ll_noble_power:
                RoomJoinHelper.openWebViewByUrl(getContext(), ConfigCache.getParam("nobility"));
                break;
        }
    }

    /**
     * The request code for the user detail screen, matched in onActivityResult.
     */
    private final static int REQUEST_CODE_USER_DETAIL = 1000;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result or any other request code leaves the header unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_USER_DETAIL) {
            refreshUserInfo();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the analytics page opened in onResume; both calls use the same page name, so the
        // two must stay paired.
        MobclickAgent.onPageEnd("HomeMeFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the analytics page timing that onPause ends.
        MobclickAgent.onPageStart("HomeMeFragment");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RenveVoPayload event) {
        refreshUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProfileEvent event) {
        // Only verifyType 1 refreshes the nickname and its style; badges, avatar and id are not
        // touched, and other types do nothing.
        if (event.verifyType == 1) {
            User user = UserSession.getInstance().getUser();
            if (user != null) {
                viewHolder.tvName.setStyledText(user.nickName, LevelUtil.getLevelOfType
                        (UserSession.getInstance().getUserLevels(), (byte) 3));
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PartnerGiftEvent event) {
        refreshPartnerGift();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TypedIntHolder event) {
        // Hides the avatar mask effect and redraws the avatar from the current user's head picture
        // and attributes; HeadPicUploadedEvent is the handler that turns the mask on.
        viewHolder.ivPic.hideMaskEffect();
        User user = UserSession.getInstance().getUser();
        viewHolder.ivPic.setUserInfo(user.getHeadPic(), user.userState, user.headgearId,
                user.getSex(), user.newUser);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HeadPicUploadedEvent event) {
        // Turns on the avatar mask effect and redraws the avatar with the session's account id as
        // the first argument and the other attributes from the current user.
        viewHolder.ivPic.showMaskEffect();
        User user = UserSession.getInstance().getUser();
        if (user != null) {
            viewHolder.ivPic.setUserInfo(UserSession.getInstance().getAccountId(), user
                    .userState, user.headgearId, user.getSex(), user.newUser);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshSelfUserInfoEvent event) {
        refreshUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FlagA enableEvent) {
        // Turning the dot on can post MeTabDotEvent(true) directly. Turning it off needs a recount,
        // because other dots may still be visible.
        if (enableEvent.enabled) {
            EventBus.getDefault().post(new MeTabDotEvent(true));
            viewHolder.tvRedPointSetting.setVisibility(View.VISIBLE);
        } else {
            // The setting dot is hidden before the recount so refreshRedDot sees it as off.
            viewHolder.tvRedPointSetting.setVisibility(View.INVISIBLE);
            refreshRedDot();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GiftMessage message) {
        // Only the view changes here; IS_HAVE_GLOBAL_NOTIFY and MeTabDotEvent are left as they are.
        viewHolder.tvRedPointGlobalNotify.setVisibility(View.VISIBLE);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // onHiddenChanged runs each time a hide or show transaction flips the hidden state;
        // firstShow limits this refresh to the first reveal.
        if (!hidden && firstShow) {
            firstShow = false;
            refreshUserInfo();
        }

    }


}

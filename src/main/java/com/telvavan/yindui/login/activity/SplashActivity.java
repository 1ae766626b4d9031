/*
 * Runs the app's launch screen and drives startup as a chain of callbacks. The risk statement must
 * be confirmed before SDKs start and the navigation host is checked; cancelling it exits the app.
 * A host error shows a blocking dialog, while a loaded config leads, through an optional
 * phone-state permission prompt, to loading a splash ad. If an ad image exists, a random one is
 * shown with a per-second skip countdown. The countdown ending, the skip button or a linked-ad tap
 * all end in navigateByToken, which opens the home or login page and finishes the splash.
 */
package com.telvavan.yindui.login.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import cn.net.shoot.sharetracesdk.ShareTrace;

import com.snail.antifake.jni.EmulatorDetectUtil;
import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.base.application.App;
import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.chat.activity.ChatActivity;
import com.telvavan.yindui.common.bean.BackgroundItemBean;
import com.telvavan.yindui.friend.activity.FriendApplyActivity;
import com.telvavan.yindui.main.activity.HomeActivity;
import com.tencent.tauth.Tencent;

import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import app.stats.report.Splash;

import app.manager.RedGoodsLoader;
import app.manager.EventTracker;

import app.api.UserRequests;

import app.ui.dialog.ConfirmDialog;

import app.download2.StaticResourceManager;

import app.ui.binding.SplashBinding;

import app.login.auth.QqLoginManager;

import app.login.contract.HostContract;

import app.login.auth.ThirdPartySdkInit;

import app.login.presenter.SplashNavPresenter;

import app.dialog2.RiskStatementDialog;

import app.oaid.OaidHelper;

import app.util3.ImageUtils;
import app.util3.Logger;
import app.util3.NotificationChannels;
import app.util3.PreferenceStore;
import app.util3.AsyncUtils;
import app.util3.AppUtils;
import app.util3.CropHelper;
import app.util3.ClickUtils;

import app.chat.rongyun.RongCloudManager;

import app.session.UserSession;

import app.callback.ApiObserver;

import app.http.ConfigCache;

import app.lifecycle.AppActivityTracker;


import io.reactivex.ObservableEmitter;

import io.reactivex.functions.Consumer;

public class SplashActivity
        extends BaseActivity<SplashBinding>
        implements HostContract.HostView, Consumer<View> {

    public static final String TAG = "SplashActivity__";
    public static final String TAB_POSITION_KEY = "TAB_POSITION";
    public static final String ROUTER_PAGE_KEY = "ROUTER_PAGE";
    public static final String FIRST_OPEN_APP_KEY = "FIRST_OPEN_APP";

    /**
     * Starting countdown value; the skip label shows 4, 3, 2, 1, 0 before navigation fires.
     */
    private static final int DEFAULT_COUNTDOWN_SECS = 4;

    private HostContract.HostPresenter navigationPresenter;

    private Timer countdownTimer;

    private int countdownSeconds = DEFAULT_COUNTDOWN_SECS;
    /**
     * Set only when the ad image with a non-empty link is tapped; navigateByToken then forwards
     * that ad's link.
     */
    private boolean adLinkClicked = false;
    /**
     * Picked once in loadSplashAd and reused by accept and navigateByToken, so the forwarded link
     * belongs to the image actually displayed.
     */
    private int adIndex;
    private List<BackgroundItemBean.BackgroundContentBean> adList;
    /**
     * Filled from the launching intent in initServices and limited to three page classes there;
     * null means no extra page is opened.
     */
    private Class<?> targetClass;
    private int tabPosition;
    /**
     * Stays 0 unless the intent's data host parses to a number, and only values above 0 are
     * forwarded.
     */
    private int roomId;//跳转的房间ID

    //第一次安装启动
    private boolean isFirstOpenApp() {
        // Returns the stored first-launch preference flag unchanged.
        boolean isFirst = PreferenceStore.getInstance()
                .getBoolean(FIRST_OPEN_APP_KEY);

        if (isFirst) {

            return true;
        }

        return false;
    }


    @Override
    public void initPage(@Nullable Bundle savedInstanceState) {
        applyStatusBarStyle(105);
        Logger.init();
        NotificationChannels.createChannels();

        // Startup beyond logging and notification channels waits for this dialog, so SDK init and
        // the host check never run before the user confirms.
        RiskStatementDialog.showUnlessAgreed(new RiskStatementDialog.Callback() {
            @Override
            public void onConfirm() {
                callInitServices(SplashActivity.this);
            }

            @Override
            public void onCancel() {
                AppUtils.exitApp(App.appContext);
            }
        });
    }

    @Override
    public SplashBinding createViewDelegate() {
        return SplashBinding.inflate(getLayoutInflater());
    }

    /**
     * Emits the OAID only on a non-emulator; on an emulator nothing is emitted, so the observer's
     * onSuccess is never reached.
     */
    private void checkEmulator(ObservableEmitter<String> emitter) throws Exception {
        boolean emulator = EmulatorDetectUtil.isEmulator(this);
        if (!emulator) {
            OaidHelper oaidHelper = new OaidHelper(emitter::onNext);
            oaidHelper.getDeviceIds(this);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only these two request codes are handed to the Tencent SDK with the QQ login listener;
        // every result still reaches super afterwards.
        if (requestCode == 11101 ||
                requestCode == 10102) {
            Tencent.onActivityResultData(requestCode, resultCode,
                    data, QqLoginManager.getLoginListener());
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the timer so its task cannot post to the view or navigate after the activity is
        // gone.
        cancelCountdown();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * 异常回调
     */
    @Override
    public void onHostError(int errorCode) {
        Logger.info(TAG, "获取导航地址失败，准备退出App");
        Logger.debug(TAG, "获取导航地址失败，准备退出App");

        // The error code is not inspected; every host failure leads to the same dialog.
        showNavFailedDialog();
    }

    /**
     * 获取导航失败弹窗
     */
    private void showNavFailedDialog() {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setMessage(getString(R.string.get_nav_failed_desc));
        // Outside taps cannot dismiss it, so the confirm button is the only exit, and it clears
        // the app state.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setListener(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                AppActivityTracker.getInstance().clearAppState();
            }
        });
        dialog.show();
    }

    /**
     * 检查用户是否登录
     */
    private void navigateByToken() {
        if (UserSession.getInstance().isLoggedIn()) {
            Logger.info(TAG, "本地存在Token，直接跳转首页");
            Logger.debug(TAG, "本地存在Token，直接跳转首页");


            // These extras reach the home page only when it is started via navigateWithData below.
            Bundle extras = new Bundle();
            extras.putInt(TAB_POSITION_KEY, tabPosition);
            if (adLinkClicked)
                extras.putString("DATA_TARGET_URL", adList.get(adIndex).linkUrl);

            if (roomId > 0) {
                extras.putInt("DATA_ROOM_ID", roomId);
            }

            // When the intent already targets HomeActivity, home is not started here; the original
            // intent is reused below so its own extras are kept.
            if (targetClass != HomeActivity.class) {
                activityHelper.navigateWithData(HomeActivity.class, extras);
            }

            // For chat or friend-apply targets, home is started first and the target opens on top
            // of it with the original intent's extras.
            if (targetClass != null) {
                Intent intent = getIntent();
                intent.setClass(this, targetClass);
                startActivity(intent);
            }
        } else {
            Logger.info(TAG, "本地无Token，跳转登录页");
            Logger.debug(TAG, "本地无Token，跳转登录页");

            EventTracker.getInstance().logEvent(
                    "login_create",
                    EventTracker.getInstance().buildTypeParams(1));

            AppUtils.startLoginActivity();
        }
        // Runs on both branches, so the splash is finished whether the user goes home or to login.
        AppActivityTracker.getInstance().finishSplash();
    }

    /**
     * Continues startup once the navigation config is ready; vivo builds skip the permission
     * prompt and load the ad directly.
     */
    @Override
    public void onConfigLoaded() {
        Splash.INSTANCE.onAppStart();
        //如果是vivo渠道就不弹出IME权限
        if ("vivo".equals(AppUtils.getChannelName())) {
            loadSplashAd();
        } else {
            requestPhonePermission();
        }
    }

    /**
     * 请求权限
     */
    private void requestPhonePermission() {
        // A stored refusal flag skips the prompt entirely, so the user is asked at most until that
        // flag is set.
        boolean isRefuse = PreferenceStore.getInstance()
                .getBooleanOrDefault("PERMISSION_READ_PHONE_STATE_REFUSE", false);

        if (isRefuse) {
            Logger.info(TAG, "用户已拒绝授权，直接跳转不再提醒");
            Logger.debug(TAG, "用户已拒绝授权，直接跳转不再提醒");

            loadSplashAd();
        } else {
            Logger.info(TAG, "开始请求读取IME权限");
            Logger.debug(TAG, "开始请求读取IME权限");

            CropHelper.CropBuilder.forActivity(this)
                    .setPermissions(Manifest.permission.READ_PHONE_STATE)
                    .build()
                    .startCrop(new CropHelper.CropCallbackAdapter() {

                        /**
                         * 用户拒绝授权
                         */
                        @Override
                        public void onFailure(Throwable error) {
                            Logger.info(TAG, "用户拒绝授权，跳转页面");
                            Logger.debug(TAG, "用户拒绝授权，跳转页面");

                            // Denial does not block startup; both outcomes continue to the splash
                            // ad.
                            callLoadSplashAd(SplashActivity.this);
                        }

                        /**
                         * 用户允许授权
                         */
                        @Override
                        public void onGranted() {
                            Logger.info(TAG, "用户同意授权，跳转页面");
                            Logger.debug(TAG, "用户同意授权，跳转页面");

                            callLoadSplashAd(SplashActivity.this);
                        }
                    });
        }
    }

    private void loadSplashAd() {
        UserRequests.reportAdvert();

        if (UserSession.getInstance().isLoggedIn()) {
            Logger.info(TAG, "用户Token不为空，开始异步请求用户信息");
            Logger.debug(TAG, "用户Token不为空，开始异步请求用户信息");
            UserSession.getInstance().refreshSelfUserInfo(true);
        }

        StaticResourceManager.getInstance().fetchAllResources();
        RedGoodsLoader.getInstance().refresh();

        BackgroundItemBean backgroundItemBean =
                StaticResourceManager.getInstance().getRoomBackground();
        // A null resource bundle leaves adList as it was, which on first use is null and leads to
        // the no-ad branch.
        if (backgroundItemBean != null) {
            adList = backgroundItemBean.splashBackList;
        }

        if (adList != null && adList.size() != 0 && adList.get(0) != null) {
            Logger.info(TAG, "拥有广告图，随机抽取一张广告图进行展示");
            Logger.debug(TAG, "拥有广告图，随机抽取一张广告图进行展示");

            Random random = new Random();
            // Index in 0..size-1; with three ads, 0, 1 or 2 is chosen with equal chance.
            adIndex = random.nextInt(adList.size());
            viewDelegate.flAd.setVisibility(View.VISIBLE);
            ImageUtils.loadUrlWith(viewDelegate.ivAdPic,
                    ConfigCache.resolveImageUrl(adList.get(adIndex).backgroundIcon), 0);
            // Both views route their clicks to accept, which tells them apart by view ID.
            ClickUtils.clicks(viewDelegate.ivAdPic, this);
            ClickUtils.clicks(viewDelegate.tvSkip, this);
            startCountdown();
            isFirstOpenApp();
        } else {
            Logger.info(TAG, "没有广告图资源，根据登录状态进行跳转");
            Logger.debug(TAG, "没有广告图资源，根据登录状态进行跳转");

            navigateByToken();
        }
    }

    private void startCountdown() {
        countdownTimer = new Timer();
        // Runs on the Timer's background thread every 1000 ms starting immediately; UI work is
        // posted to tvSkip so it runs on the main thread.
        countdownTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (viewDelegate == null) {
                    stopCountdown(SplashActivity.this);
                } else viewDelegate.tvSkip.post(() -> updateCountdownText());
            }

            private void updateCountdownText() {
                viewDelegate.tvSkip.setText(getCountdownSeconds(SplashActivity.this) + "S 跳过");
                // Shows the current value, then decrements: 4 becomes 3 after the first tick, and
                // after "0S" the value goes to -1, so navigation happens on the fifth tick, about
                // four seconds after the first.
                if (decrementCountdown(SplashActivity.this) < 0) {
                    Logger.debug(TAG, "广告倒计时结束，根据登录状态进行跳转");

                    stopCountdown(SplashActivity.this);
                    callNavigateByToken(SplashActivity.this);
                }
            }
        }, 0, 1000);
    }

    /**
     * Synchronized because it can be reached from the timer thread and from the main thread;
     * nulling the field makes later calls do nothing.
     */
    private synchronized void cancelCountdown() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }

    private void initServices() {
        ShareTrace.init(getApplication());
        ThirdPartySdkInit.initUmeng();
        ThirdPartySdkInit.initBugly();
        RongCloudManager
                .getInstance()
                .initRongCloud(this);
        //oaid
        try {
            // checkEmulator is the source for this async call, so onSuccess receives whatever OAID
            // it emits.
            AsyncUtils.subscribeAsync(new ApiObserver<String>() {
                @Override
                public void onSuccess(String _oaid) {
                    Logger.debug("OAIDHelper_", " OAID: " + _oaid);
                    App.channelName = _oaid;
                }

                @Override
                public void onApiError(ApiException e) {

                }
            }, observableEmitter -> checkEmulator(observableEmitter));
        } catch (Exception e) {
            Logger.debug("OAIDHelper_", " Exception: " + e.getLocalizedMessage());
            e.printStackTrace();
        }

        navigationPresenter = new SplashNavPresenter(this);
        // Falls back to the built-in navigation URL when no host is stored or the stored value is
        // empty.
        String host_url = PreferenceStore.getInstance().getStringOrDefault(
                "ACTIVE_HOST_URLechat_product10170", "http://nav-api.example/?app=demo");
        if (TextUtils.isEmpty(host_url)) {
            host_url = "http://nav-api.example/?app=demo";
        }

        Logger.info(TAG, "------------------------------------------------");
        Logger.info(TAG, "开始获取导航");
        Logger.debug(TAG, "开始获取导航");
        // Its result comes back through onConfigLoaded or onHostError.
        navigationPresenter.checkHost(host_url);

        if (getIntent() != null) {
            targetClass = (Class<?>) getIntent().getSerializableExtra(SplashActivity.ROUTER_PAGE_KEY);
            // Only the pages the app's own notifications open (NotificationHelper)
            if (targetClass != HomeActivity.class && targetClass != ChatActivity.class
                    && targetClass != FriendApplyActivity.class) {
                // Any other or missing class clears the target, so navigateByToken opens only
                // home.
                targetClass = null;
            }
            tabPosition = getIntent().getIntExtra(TAB_POSITION_KEY, 0);

            // 从链接的host中解析房间ID（形如 xxx=房间ID）
            Uri data = getIntent().getData();
            if (data != null) {
                String host = data.getHost();
                if (!TextUtils.isEmpty(host)) {
                    // Example: a host of "room=123" splits into "room" and "123", giving roomId
                    // 123; a non-numeric part fails to parse and roomId stays 0.
                    String[] pS = host.split("=");
                    if (pS.length >= 2) {
                        try {
                            roomId = Integer.parseInt(pS[1]);
                        } catch (Exception e) {
                        }
                    }
                }
            }
        }
    }

    @Override
    public boolean shouldShowNoticeBar() {
        return false;
    }

    @Override
    public boolean shouldShowFloatingRoom() {
        return false;
    }

    @Override
    public void accept(View v) throws Exception {
        switch (v.getId()) {
            case R.id.tv_skip:
                // The timer is cancelled first so the countdown cannot trigger a second
                // navigation.
                cancelCountdown();
                navigateByToken();
                break;
            case R.id.iv_ad_pic:
                // A tap on an ad without a link is ignored and the countdown keeps running.
                if (TextUtils.isEmpty(adList.get(adIndex).linkUrl)) {
                    return;
                } else {
                    adLinkClicked = true;
                    // Clearing the target means the ad link opens on home alone, without an extra
                    // notification page.
                    targetClass = null;
                    cancelCountdown();
                    navigateByToken();
                    break;
                }
        }
    }

    /**
     * Static forwarders let the anonymous callbacks and timer task reach private members through
     * an explicit activity reference.
     */
    public static void stopCountdown(SplashActivity splashActivity) {
        splashActivity.cancelCountdown();
    }

    /**
     * Pre-decrement returns the new value, which the timer compares against 0.
     */
    public static int decrementCountdown(SplashActivity activity) {
        return --activity.countdownSeconds;
    }

    public static int getCountdownSeconds(SplashActivity activity) {
        return activity.countdownSeconds;
    }

    public static void callLoadSplashAd(SplashActivity activity) {
        activity.loadSplashAd();
    }

    public static void callNavigateByToken(SplashActivity activity) {
        activity.navigateByToken();
    }

    public static void callInitServices(SplashActivity activity) {
        activity.initServices();
    }
}

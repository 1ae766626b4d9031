/*
 * Shows upper-screen notices for type-1 gift messages and noble-upgrade messages that arrive over
 * EventBus, one at a time. Each notice is a window at the top of the current activity that neither
 * takes touches nor takes focus. register subscribes the singleton. The onEvent handlers filter by
 * login, foreground state, message type and current screen. showNotify then builds a
 * NobleBannerView, and show attaches it in place of any earlier notice. A Handler message 0,
 * delayed by the banner's play time, calls dismiss, which passes its flag to setAutoPlay and
 * clears currentNotify and windowManager.
 */
package com.telvavan.yindui.push.banner.manager;

import androidx.annotation.NonNull;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.telvavan.yindui.main.activity.HomeActivity;
import com.telvavan.yindui.lantaren.activity.RoomActivity;

import java.io.File;

import androidx.lifecycle.LifecycleObserver;

import app.message.ExtendedMessage;
import app.message.GiftMessage;

import app.level.LevelManager;

import app.model2.MeTabDotEvent;

import app.banner.BannerMarker;
import app.banner.NobleBannerView;

import app.util3.StoragePaths;
import app.util3.EventBusUtils;

import app.session2.ChatModuleHolder;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import app.lifecycle.AppActivityTracker;

import app.session.UserSession;

import app.level2.LevelResourceInfo;

import org.greenrobot.eventbus.ThreadMode;

public class LowerGlobalNotifyManager implements LifecycleObserver {
    private static LowerGlobalNotifyManager instance = new LowerGlobalNotifyManager();
    private NobleBannerView currentNotify;
    private WindowManager windowManager;
    @SuppressLint("HandlerLeak")
    private Handler dismissHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            dismiss(false);
        }
    };

    private LowerGlobalNotifyManager() {}

    public static LowerGlobalNotifyManager getInstance() {
        return instance;
    }

    private WindowManager.LayoutParams createLayoutParams() {
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                0, 0,
                PixelFormat.TRANSPARENT);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.TOP;
        layoutParams.flags = WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL;
        return layoutParams;
    }

    public void dismiss(boolean immediate){
        if (currentNotify != null) {
            currentNotify.setAutoPlay(immediate);
        }
        currentNotify = null;
        windowManager = null;
    }

    /**
     * 注册全局通知栏管理器
     */
    public void register() {
        EventBusUtils.register(this);
    }

    public void showNotify(BannerMarker marker) {
        Activity activity = AppActivityTracker.getInstance().getCurrentActivity();
        // A non-AppCompat or finishing activity gets no notice, and the marker is dropped, not
        // kept for later.
        if ((activity instanceof AppCompatActivity) && !activity.isFinishing()) {
            NobleBannerView globalNotifyView = new NobleBannerView(activity);
            globalNotifyView.showBanner(marker);
            show((AppCompatActivity) activity, globalNotifyView);
        }
    }

    public void show(AppCompatActivity activity, NobleBannerView globalNotifyView) {
        // The earlier notice is removed before the null checks, so even a call that returns early
        // clears it. windowManager itself is not cleared there.
        if (windowManager != null) {
            try {
                // 清除上一个悬浮窗
                windowManager.removeViewImmediate(currentNotify);
            } catch (Exception e) {

            }
        }
        currentNotify = null;
        if (activity == null || globalNotifyView == null || activity.isFinishing()) {
            return;
        }
        currentNotify = globalNotifyView;
        windowManager = activity.getWindowManager();
        activity.getLifecycle().addObserver(this);
        try {
            windowManager.addView(globalNotifyView, createLayoutParams());
        } catch (Exception e) {
            currentNotify = null;
        }
        dismissHandler.removeMessages(0);
        // currentNotify is null when addView threw, so no timer is set for a notice that was never
        // attached.
        if (currentNotify != null) {
            dismissHandler.sendEmptyMessageDelayed(0, currentNotify.getPlayTime());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GiftMessage giftMessage) {
        //用户未登录
        if (!UserSession.getInstance().isLoggedIn()) {
            return;
        }
        //只处理类型为1的消息
        if (giftMessage.noticeType != 1) {
            return;
        }
        //在后台
        if (!AppActivityTracker.getInstance().isInForeground()) {
            return;
        }
        //房间页内不弹出
        if (AppActivityTracker.getInstance().getCurrentActivity() instanceof RoomActivity) {
            return;
        }

        // While the chat module is active, a MeTabDotEvent(true) is also posted.
        if (ChatModuleHolder.getInstance().getModule().isActive()) {
            EventBus.getDefault().post(new MeTabDotEvent(true));
        }
        showNotify(giftMessage);
    }

    //贵族升级通知
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ExtendedMessage extendedMessage) {
        //在后台
        if (!AppActivityTracker.getInstance().isInForeground()) {
            return;
        }

        if (extendedMessage.levelType != 3) {
            return;
        }
        //首页展示提示
        if (AppActivityTracker.getInstance().getCurrentActivity() instanceof HomeActivity) {
            LevelResourceInfo levelResourceInfo = LevelManager.getInstance().getNobleLevel(extendedMessage.level);
            File bgFile = new File(StoragePaths.getLevelDir(),
                    levelResourceInfo.getNobleUpgradeBannerPag());
            File imgFile = new File(StoragePaths.getLevelDir(),
                    levelResourceInfo.getNobleUpgradeBannerImage());
            // Returns when either upgrade resource file exists. In that case
            // TopBannerManager.handleBanner shows its own banner for levelType 3, so this notice
            // appears only when neither file is present.
            if (bgFile.exists() || imgFile.exists()) {
                return;
            }
            showNotify(extendedMessage);
        }
    }
}

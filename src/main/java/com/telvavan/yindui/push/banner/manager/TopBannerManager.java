/*
 * Plays top-of-screen banners for level changes and for gift or chat notices one after another,
 * from a first-in first-out queue. The EventBus handlers filter incoming messages and call
 * enqueue. enqueue starts playback unless a banner is playing and began less than 20 s ago.
 * playNext takes the head of the queue and dispatches it by type, either to a local wealth banner
 * or to a remote gift or chat banner. The paths that finish, skip or fail a banner post a
 * LevelStub, and the handler for that event calls playNext again. isPlaying, lastPlayTime,
 * currentBanner and windowManager are shared across these steps, which run from main-thread
 * handlers.
 */
package com.telvavan.yindui.push.banner.manager;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.telvavan.yindui.push.banner.view.BaseTopBannerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.LifecycleObserver;

import app.chat.base.LevelChangeMessage;

import levelup.LevelUpMessage;

import app.message.ExtendedMessage;
import app.message.GiftMessage;

import app.level.LevelManager;

import app.stub2.LevelStub;

import app.model2.MeTabDotEvent;

import app.banner.BannerMarker;
import app.banner.WealthBannerView;
import app.banner.GiftNoticeBannerView;
import app.banner.ChatBannerView;

import app.util3.Logger;
import app.util3.StoragePaths;
import app.util3.EventBusUtils;

import app.session2.ChatModuleHolder;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import app.session.UserSession;

import app.lifecycle.AppActivityTracker;

import app.level2.LevelResourceInfo;

import org.greenrobot.eventbus.ThreadMode;

public class TopBannerManager implements LifecycleObserver {

    /**
     * 一次最多展示20s
     */
    private static final int PLAY_MAX_DURATION = 20 * 1000;

    private static final TopBannerManager instance = new TopBannerManager();

    private WindowManager windowManager;
    private BaseTopBannerView currentBanner;

    /**
     * 待播队列
     */
    private List<BannerMarker> queue = new ArrayList<>();

    /**
     * 播放状态
     */
    private boolean isPlaying;
    /**
     * 上一条播放开始时间
     */
    private long lastPlayTime;

    public static final String TAG = "TopBannerManager_";

    /********************************* 入队 start **********************************************/

    public static TopBannerManager getInstance() {
        return instance;
    }

    private TopBannerManager() {
    }

    private void dispatchBanner(BannerMarker marker) {
        // ExtendedMessage and LevelUpMessage go through handleBanner as a LevelChangeMessage, and
        // GiftMessage goes to showRemoteBanner. Any other marker is dropped with no LevelStub, so
        // isPlaying stays true until the 20 s rule in enqueue restarts playback.
        if (marker instanceof ExtendedMessage || marker instanceof LevelUpMessage) {
            handleBanner((LevelChangeMessage) marker);
        } else if (marker instanceof GiftMessage) {
            showRemoteBanner((GiftMessage) marker);
        }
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
        // An attached-dialog window that, like the lower notice, neither takes touches nor takes
        // focus.
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
        return layoutParams;
    }

    /**
     * 清空队列
     */
    public void clearQueue() {
        queue.clear();
    }

    /**
     * 插入队列
     */
    public void enqueue(BannerMarker marker) {
        Logger.log(TAG, "新增一条横幅消息：" + marker.toString());
        queue.add(marker);

        // The new item waits only while a banner is playing and started under 20 s ago. Example:
        // lastPlayTime 10000 and now 25000 give 25000 - 20000 = 5000 < 10000, so the item waits.
        // At now 31000, 11000 is not below 10000, so playNext starts the head at once even if a
        // banner is still up.
        if (isPlaying && System.currentTimeMillis() - PLAY_MAX_DURATION < lastPlayTime) {
            Logger.log(TAG, "当前正在播放中 && 播放时长 < 20s，本条横幅已经入队");
            return;
        }

        playNext();
    }

    /********************************* 入队 end ************************************************/

    /********************************* 出队 start **********************************************/

    private void playNext() {
        // An empty queue marks the manager idle, so the next enqueue starts playback directly.
        if (queue.size() == 0) {
            Logger.log(TAG, "横幅队列已没有数据，将队列置为空闲状态");
            isPlaying = false;
            return;
        }

        lastPlayTime = System.currentTimeMillis();
        isPlaying = true;
        // Taking index 0 plays markers in arrival order. lastPlayTime is set first so the 20 s
        // check in enqueue measures from this start.
        BannerMarker marker = queue.remove(0);

        Logger.log(TAG, "开始播放横幅动画：" + marker.toString());
        dispatchBanner(marker);
    }

    /********************************* 出队 end ************************************************/

    public void dismiss(boolean immediate){
        // Posts no LevelStub itself; callers that end a banner post it.
        if (currentBanner != null) {
            currentBanner.setAutoPlay(immediate);
            currentBanner = null;
        }
        windowManager = null;
    }

    public void register() {
        EventBusUtils.register(this);
    }

    private void showBanner(AppCompatActivity activity, BaseTopBannerView view, boolean success) {
        if (success) {
            addBannerView(activity, view);
        } else {
            // 标志播放完成
            EventBus.getDefault().post(new LevelStub());
        }
    }

    private void addBannerView(AppCompatActivity activity, BaseTopBannerView view) {
        // Returns without a LevelStub, so playback resumes only through a later enqueue once 20 s
        // have passed since lastPlayTime.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        // Replacing a shown banner counts as finishing it, so a LevelStub is posted here as well.
        if (windowManager != null) {
            try {
                // 清除上一个悬浮窗
                windowManager.removeViewImmediate(currentBanner);
            } catch (Exception e) {
            } finally {
                // 标志播放完成
                EventBus.getDefault().post(new LevelStub());
                currentBanner = null;
            }
        }
        currentBanner = view;
        windowManager = activity.getWindowManager();
        activity.getLifecycle().addObserver(this);

        try {
            windowManager.addView(view, createLayoutParams());
        } catch (Exception e) {
            currentBanner = null;
            windowManager = null;
            // 标志播放完成
            EventBus.getDefault().post(new LevelStub());
            return;
        }

        // After the view's own play time, the banner is dismissed and a LevelStub advances the
        // queue.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss(false);
                // 标志播放完成
                EventBus.getDefault().post(new LevelStub());
            }
        }, view.getPlayTime());
    }

    /**
     * 显示本地自定义横幅通知
     */
    private void showLocalBanner(LevelChangeMessage levelUpMessage) {
        Activity activity = AppActivityTracker.getInstance().getCurrentActivity();
        if ((activity instanceof AppCompatActivity) && !activity.isFinishing()) {
            WealthBannerView banner = new WealthBannerView(activity, levelUpMessage.levelType);
            // The boolean from dispatchByType decides whether the view is attached or the item is
            // just marked finished.
            showBanner((AppCompatActivity) activity, banner, banner.dispatchByType(levelUpMessage));
        } else {
            // 标志播放完成
            EventBus.getDefault().post(new LevelStub());
        }
    }

    /**
     * 本地化消息
     */
    public void handleBanner(LevelChangeMessage levelUpMessage) {
        // Only levelType 1 and 3 are shown; type 3 shows only when the upgrade banner file or
        // image exists under the level directory.
        switch (levelUpMessage.levelType) {
            //显示自定义提示
            case 1:
                showLocalBanner(levelUpMessage);
                break;
            //贵族升级
            case 3:
                LevelResourceInfo levelResourceInfo = LevelManager.getInstance().getNobleLevel(levelUpMessage.level);
                File bgFile = new File(StoragePaths.getLevelDir(),
                        levelResourceInfo.getNobleUpgradeBannerPag());
                File imgFile = new File(StoragePaths.getLevelDir(),
                        levelResourceInfo.getNobleUpgradeBannerImage());
                if (bgFile.exists() || imgFile.exists()) {
                    showLocalBanner(levelUpMessage);
                } else {
                    // 标志播放完成
                    EventBus.getDefault().post(new LevelStub());
                }
                break;
            default:
                // 标志播放完成
                EventBus.getDefault().post(new LevelStub());
                break;
        }
    }

    public void showRemoteBanner(GiftMessage remoteBanner) {
        Activity activity = AppActivityTracker.getInstance().getCurrentActivity();
        if ((activity instanceof AppCompatActivity) && !activity.isFinishing()) {
            BaseTopBannerView bannerView = null;
            // noticeType 2 uses ChatBannerView and any higher type uses GiftNoticeBannerView.
            // Types below 2 never get here, because onEvent(GiftMessage) returns for them.
            if (remoteBanner.noticeType == 2) {
                bannerView = new ChatBannerView(activity);
            } else {
                bannerView = new GiftNoticeBannerView(activity);
            }
            showBanner((AppCompatActivity) activity, bannerView, bannerView.showBanner(remoteBanner));
        } else {
            // 标志播放完成
            EventBus.getDefault().post(new LevelStub());
        }
    }


    /********************************* 事件响应 ***********************************************/

    /**
     * 横幅播放完成，触发下一条
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LevelStub levelStub) {
        Logger.log(TAG, "上个动画已经播放完成，触发下条消息");
        // Advancing on this event keeps one banner at a time: each finished, skipped or failed
        // item leads to the next one.
        playNext();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ExtendedMessage extendedMessage) {
        //在后台
        if (!AppActivityTracker.getInstance().isInForeground()) {
            return;
        }

        // Only showType 2 enters the queue; other ExtendedMessages are ignored here.
        if (extendedMessage.showType == 2) {
            enqueue(extendedMessage);
        }
    }

    /**
     * 升级消息回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LevelUpMessage levelUpMessage) {
        //在后台
        if (!AppActivityTracker.getInstance().isInForeground()) {
            return;
        }

        // Only levelType 1 and 3 with showType 2 are queued, matching the cases handleBanner
        // shows.
        switch (levelUpMessage.levelType) {
            case 1:
            case 3:
                if (levelUpMessage.showType == 2) {
                    enqueue(levelUpMessage);
                }
                break;
        }
    }

    /**
     * 横幅消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GiftMessage remoteBanner) {
        if (!UserSession.getInstance().isLoggedIn()) {
            return;
        }

        // Types below 2 are left to LowerGlobalNotifyManager, which handles type 1.
        if (remoteBanner.noticeType < 2) {
            return;
        }

        if (!AppActivityTracker.getInstance().isInForeground()) {
            return;
        }

        // While the chat module is active, a MeTabDotEvent(true) is also posted before the notice
        // is queued.
        if (ChatModuleHolder.getInstance().getModule().isActive()) {
            EventBus.getDefault().post(new MeTabDotEvent(true));
        }

        enqueue(remoteBanner);
    }

    /********************************* 事件响应 ***********************************************/
}

/*
 * Lets only one self level-up banner show at a time. Payloads arrive on the main thread through
 * onEvent, and show either queues them in pending while animating is set or builds a
 * SelfNobleAnimView. That view is attached over the current activity and started. A DismissEvent
 * clears the flag and replays the oldest queued payload, and a ten-second timeout on lastShowTime
 * releases the flag if no dismiss arrives. register must be called before any event is received.
 */
package app.noble;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.WindowManager;

import com.telvavan.yindui.login.activity.SplashActivity;

import java.util.ArrayList;
import java.util.List;

import app.chat.payload.RenveVoPayload;

import org.greenrobot.eventbus.Subscribe;

import app.level.LevelManager;

import app.level2.LevelResourceInfo;

import app.lifecycle.AppActivityTracker;

import app.renvevo.RenveVoDialog;

import app.renvevo.event.DismissEvent;

import app.util3.EventBusUtils;
import app.util3.Logger;

import org.greenrobot.eventbus.ThreadMode;

public class SelfNobleAnimManager {

    /**
     * Created eagerly. Every caller of show is a MAIN-thread subscriber, so the fields below are
     * read and written without locking.
     */
    private static final SelfNobleAnimManager INSTANCE = new SelfNobleAnimManager();
    // 存储需要显示的事件队列
    private List<RenveVoPayload> pending;
    // 是否正在显示
    private boolean animating;
    // 最后一次显示的时间戳
    private long lastShowTime;

    private SelfNobleAnimManager() {
        pending = new ArrayList<>();
    }

    public static SelfNobleAnimManager getInstance() {
        return INSTANCE;
    }

    private void show(RenveVoPayload data) {
        // Example: if the last banner started 12000 ms ago and no DismissEvent came, duration
        // exceeds 10000 and the flag is forced off, so the new payload shows at once instead of
        // being queued.
        long duration = System.currentTimeMillis() - lastShowTime;
        if (duration > 10000) {
            // 10s 控件没有关闭
            animating = false;
        }
        if (animating) {
            pending.add(data);
        } else {
            Activity curActivity = AppActivityTracker.getInstance().getCurrentActivity();
            // With no current activity, or on the splash screen, the payload is dropped rather
            // than queued, and animating stays false.
            if (curActivity != null && !(curActivity instanceof SplashActivity)) {
                // Stamped before attaching, so the ten-second timeout counts from this attempt.
                lastShowTime = System.currentTimeMillis();
                animating = true;
                SelfNobleAnimView view = new SelfNobleAnimView(curActivity);
                // If adding throws, the flag is cleared so later payloads are not held back.
                addToWindow(view);
                // The view picks the banner by levelType and posts DismissEvent when it finishes
                // or when its level resource is missing.
                view.show(data);
            }
        }
    }

    /**
     * 将view使用WindowManger添加到顶层
     */
    private void addToWindow(SelfNobleAnimView view) {
        Activity curActivity = AppActivityTracker.getInstance().getCurrentActivity();
        if (curActivity == null || curActivity.isFinishing()) {
            Logger.log(SelfNobleAnimView.TAG, "顶部Activity异常");
            return;
        }
        Logger.log(SelfNobleAnimView.TAG, "顶部Activity名称:" + curActivity.getLocalClassName());
        WindowManager windowManager = curActivity.getWindowManager();
        try {
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT, 0, 0,
                    PixelFormat.TRANSPARENT);
            params.gravity = Gravity.TOP;
            // The layout flags place the full-screen, top-aligned window relative to the whole
            // screen rather than inside the decor insets.
            params.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR;
            // A sub-panel window type is attached to the activity's own window.
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL;
            windowManager.addView(view, params);

        } catch (Exception e) {
            Logger.log(SelfNobleAnimView.TAG, "加载View发生异常:" + e.getLocalizedMessage());
            animating = false;
        }
    }

    public void register() {
        EventBusUtils.register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RenveVoPayload data) {
        // levelType 1 and 2 produce a banner only for showType 1. Type 3 with showType 2 opens the
        // rewards dialog directly and never enters the queue. Every other combination is ignored.
        switch (data.levelType) {
            case 1:
            case 2:
                if (data.showType == 1) {
                    show(data);
                }
                break;
            case 3:
                if (data.showType == 1) {
                    show(data);
                } else if (data.showType == 2) {
                    // 显示升级奖励弹窗
                    Activity curActivity = AppActivityTracker.getInstance().getCurrentActivity();
                    if (curActivity == null || curActivity instanceof SplashActivity) {
                        return;
                    }

                    LevelResourceInfo nobleLevelRes = LevelManager.getInstance().getNobleLevel(data.level);
                    // The dialog opens only when the noble level resource has a name.
                    if (!TextUtils.isEmpty(nobleLevelRes.getLevelName())) {
                        new RenveVoDialog(curActivity).showRewards(nobleLevelRes.getLevelName(), data.nobleRewards);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 触发用于消耗队列的数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DismissEvent data) {
        // The flag is cleared before dequeuing so show treats the next payload as displayable.
        // Payloads leave the list in arrival order.
        animating = false;
        if (pending.size() == 0) return;
        show(pending.remove(0));
    }
}

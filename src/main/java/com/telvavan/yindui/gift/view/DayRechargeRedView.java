/*
 * Shows a red dot until it has been marked read for the current day. The read flag is a boolean in
 * PreferenceStore, keyed by the current date followed by the class name. markRead writes that flag
 * and posts a RedRefreshEvent, so views subscribed to it recheck the flag on the main thread.
 */
package com.telvavan.yindui.gift.view;

import androidx.annotation.Nullable;

import android.content.Context;
import android.util.AttributeSet;

import com.telvavan.yindui.common.views.BaseReadView;

import app.util3.TimeUtils;
import app.util3.PreferenceStore;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.ThreadMode;

public class DayRechargeRedView extends BaseReadView {
    private static String tag = DayRechargeRedView.class.getName();

    public DayRechargeRedView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 标记本日充值红点已读（键为日期 + tag），同时广播刷新事件通知所有实例同步更新。
     */
    public static void markRead() {
        String key = TimeUtils.getCurrentDate() + tag;
        PreferenceStore.getInstance().putBoolean(key, true);
        EventBus.getDefault().post(new RedRefreshEvent());
    }

    @Override
    public void initView() {
        updateRedDot();
    }

    // 收到任意已读事件后统一刷新（不区分来源），保证同步消失
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DayRechargeRedView.RedRefreshEvent event) {
        updateRedDot();
    }

    private void updateRedDot() {
        String key = TimeUtils.getCurrentDate() + tag;
        // A missing key defaults to false, so on a new date the key is different and the dot shows
        // again; a stored true hides it.
        boolean remind = PreferenceStore.getInstance().getBooleanOrDefault(key, false);
        if (remind) {
            hide();
        } else {
            show();
        }
    }

    public static class RedRefreshEvent {
        /**
         * The private constructor means only this class can create the event, so markRead is the
         * only place in this code that fires a refresh.
         */
        private RedRefreshEvent() {
        }
    }
}

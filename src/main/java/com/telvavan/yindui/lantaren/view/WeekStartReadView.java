package com.telvavan.yindui.lantaren.view;

import androidx.annotation.Nullable;

import android.content.Context;
import android.util.AttributeSet;

import com.telvavan.yindui.common.views.BaseReadView;

import java.util.Calendar;
import java.util.Date;

import app.util3.TimeUtils;
import app.util3.PreferenceStore;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.ThreadMode;

public class WeekStartReadView extends BaseReadView {
    private static String keyPrefix = WeekStartReadView.class.getName();

    public WeekStartReadView(Context context) {
        super(context);
    }

    public WeekStartReadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public static class RefreshEvent {
        private RefreshEvent() {
        }
    }


    /**
     * The key is the class name plus the current time passed through TimeUtils.formatDate, so each
     * differently formatted value reads its own flag.
     */
    private static String getKEY() {
        return keyPrefix + TimeUtils.formatDate(System.currentTimeMillis());
    }

    public static void resetReadStatus() {
        // Writing false marks the key as read. The posted event makes subscribed views re-evaluate
        // right away.
        PreferenceStore.getInstance().putBoolean(getKEY(), false);
        EventBus.getDefault().post(new WeekStartReadView.RefreshEvent());
    }

    private void updateReadStatus() {
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        int dayOfWeek = c.get(Calendar.DAY_OF_WEEK) - 1;
        // DAY_OF_WEEK runs Sunday = 1 to Saturday = 7, so after the minus one Monday is 1 and the
        // view can show only on Mondays. It shows until the stored flag for today's key is false.
        if (dayOfWeek == 1 && PreferenceStore.getInstance().getBooleanOrDefault(getKEY(), true)) {
            show();
        } else {
            hide();
        }
    }

    @Override
    public void initView() {
        updateReadStatus();
    }

    /**
     * The handler runs on the main thread because show and hide touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent e) {
        updateReadStatus();
    }
}

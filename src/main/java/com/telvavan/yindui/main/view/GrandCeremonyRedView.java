/*
 * Shows or hides this view from a stored boolean flag, but only while the activity item from
 * StaticResourceManager has at least one room-menu entry inside its show/hide time window with
 * showType 0 or 1. The static enableEntry and disableEntry write that flag under the className key
 * and post a RefreshEvent on the default EventBus. Each view then re-runs the same check in
 * onEvent on the main thread, just as it does once from initView. Because the flag lives in
 * PreferenceStore rather than in an instance, every view of this class reads the same state.
 */
package com.telvavan.yindui.main.view;

import androidx.annotation.Nullable;

import android.content.Context;
import android.util.AttributeSet;

import com.telvavan.yindui.common.bean.ActivityItemBean;
import com.telvavan.yindui.common.views.BaseReadView;

import java.util.ArrayList;
import java.util.List;

import app.download2.StaticResourceManager;

import app.util3.PreferenceStore;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GrandCeremonyRedView extends BaseReadView {
    // Also serves as the preference key of the red-dot state
    private static String className = "com.telvavan.yindui.main.view.GrandCeremonyRedView";

    public GrandCeremonyRedView(Context context) {
        super(context);
    }

    public GrandCeremonyRedView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns without calling show or hide when there is no activity item or no entry is active,
     * so the view keeps whatever visibility it already had.
     */
    private void refreshEntry() {
        ActivityItemBean activityItem = StaticResourceManager.getInstance().getActivityItem();
        if (activityItem == null) {
            return;
        }

        List<ActivityItemBean.ActivityEnterItem> roomMenuList = activityItem.roomFuncMenuEnter;
        List<ActivityItemBean.ActivityEnterItem> commonMenuList = new ArrayList<>();

        if (roomMenuList != null && roomMenuList.size() > 0) {
            for (ActivityItemBean.ActivityEnterItem item : roomMenuList) {
                long currentTime = System.currentTimeMillis();
                // The comparisons are strict, so an entry whose showTime or hiddenTime equals the
                // current millisecond is treated as inactive.
                if (currentTime > item.showTime
                        && currentTime < item.hiddenTime
                        && (item.showType == 0 || item.showType == 1)) {
                    commonMenuList.add(item);
                }
            }
        }

        if (commonMenuList.size() <= 0) {
            return;
        }

        // Defaults to false, so the view stays hidden until enableEntry has stored true at least
        // once.
        if (PreferenceStore.getInstance().getBooleanOrDefault(className, false)) {
            show();
        } else {
            hide();
        }
    }

    /**
     * Stores true and posts the event only if at least one entry passes the same time and showType
     * filter as refreshEntry; otherwise nothing is written and no event is sent.
     */
    public static void enableEntry() {
        ActivityItemBean activityItem = StaticResourceManager.getInstance().getActivityItem();
        if (activityItem == null) {
            return;
        }

        List<ActivityItemBean.ActivityEnterItem> roomMenuList = activityItem.roomFuncMenuEnter;
        List<ActivityItemBean.ActivityEnterItem> commonMenuList = new ArrayList<>();

        if (roomMenuList != null && roomMenuList.size() > 0) {
            for (ActivityItemBean.ActivityEnterItem item : roomMenuList) {
                long currentTime = System.currentTimeMillis();
                if (currentTime > item.showTime
                        && currentTime < item.hiddenTime
                        && (item.showType == 0 || item.showType == 1)) {
                    commonMenuList.add(item);
                }
            }
        }

        if (commonMenuList.size() <= 0) {
            return;
        }

        PreferenceStore.getInstance().putBoolean(className, true);
        postRefreshEvent();

    }

    /**
     * Unlike enableEntry, this clears the flag and notifies views unconditionally, even when there
     * is no activity item.
     */
    public static void disableEntry() {
        PreferenceStore.getInstance().putBoolean(className, false);
        postRefreshEvent();
    }

    private static void postRefreshEvent() {
        EventBus.getDefault().post(new RefreshEvent());
    }


    @Override
    public void initView() {
        refreshEntry();
    }

    public static class RefreshEvent {
        /**
         * The private constructor means only this class can create the event, through
         * postRefreshEvent.
         */
        private RefreshEvent() {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        refreshEntry();
    }


}

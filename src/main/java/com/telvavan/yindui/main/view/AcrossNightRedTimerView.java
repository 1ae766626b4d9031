/*
 * Shows or hides this view from one persisted boolean, and lets static code change that boolean
 * from anywhere. The static enable and disable methods write the flag and post a RefreshEvent,
 * which subscribed instances handle on the main thread by reading the flag again.
 * handleSystemMessage parses a system message's string form as JSON, enables the flag when its
 * type is 1, and for any message carrying a type field asks AppApi to check red-dot tips.
 */
package com.telvavan.yindui.main.view;

import androidx.annotation.Nullable;

import android.content.Context;
import android.util.AttributeSet;

import com.telvavan.yindui.bussinessModel.api.message.system.BaseSystemMessage;
import com.telvavan.yindui.common.views.BaseReadView;

import app.api.AppApi;

import app.util3.PreferenceStore;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class AcrossNightRedTimerView extends BaseReadView {

    /**
     * The private constructor means only this class can create and post the event.
     */
    public static class RefreshEvent {
        private RefreshEvent() {
        }
    }


    public AcrossNightRedTimerView(Context context) {
        super(context);
    }

    public AcrossNightRedTimerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    private static String prefKey = "com.telvavan.yindui.main.view.AcrossNightRedTimerView";
    private static String typeKey = "type";

    @Override
    public void initView() {
        updateView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        updateView();
    }

    private void updateView() {
        // Reads false when the key has never been written, so the view starts hidden.
        boolean isVailable = PreferenceStore.getInstance().getBooleanOrDefault(prefKey, false);
        if (isVailable) {
            show();
        } else {
            hide();
        }
    }

    private static void postRefreshEvent() {
        EventBus.getDefault().post(new RefreshEvent());
    }

    public static void enableAcrossNight() {
        PreferenceStore.getInstance().putBoolean(prefKey, true);
        postRefreshEvent();
    }

    public static void handleSystemMessage(BaseSystemMessage msg) {
        try {
            // Parsing depends on msg.toString() giving JSON; a parse failure or any other
            // throwable is swallowed by the catch below.
            JSONObject jsonObject = new JSONObject(msg.toString());
            if (jsonObject.has(typeKey)) {
                // optInt gives 0 for a value that is not a number, which leaves the flag
                // unchanged.
                int type = jsonObject.optInt(typeKey);
                if (type == 1) {
                    enableAcrossNight();
                }
                // Runs for every type value, not only type 1.
                AppApi.checkRedDotTips();
            }
        } catch (Throwable ex) {
            //ignore
        }
    }

    public static void disableAcrossNight() {
        PreferenceStore.getInstance().putBoolean(prefKey, false);
        postRefreshEvent();
    }



}

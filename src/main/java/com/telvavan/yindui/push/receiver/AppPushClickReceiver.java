/*
 * Handles the broadcast sent when a push notification is clicked. For the RECEIVER_APP_PUSH_CLICK
 * action it retargets the same intent, extras included, to either the splash screen or the
 * activity class carried in the ROUTER_PAGE extra, and then starts it from the application
 * context.
 */
package com.telvavan.yindui.push.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.telvavan.yindui.base.application.App;
import com.telvavan.yindui.login.activity.SplashActivity;

import app.util3.Logger;

import app.lifecycle.AppActivityTracker;

public class AppPushClickReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.log("PaoJiaoRongYun", "Push的点击回调触发");
        if (intent == null || intent.getAction() == null) {
            return;
        }
        String action = intent.getAction();
        if (action.equals("RECEIVER_APP_PUSH_CLICK")) {
            // App not active: go through the splash screen instead of the target page
            if (!AppActivityTracker.getInstance()
                    .isInForeground() && !AppActivityTracker.getInstance().hasHomeActivity()) {
                intent.setClass(App.appContext, SplashActivity.class);
            } else {
                // Reached when the app is in the foreground or a home activity exists. A missing
                // ROUTER_PAGE extra means nothing is started.
                Class<?> intoActivity = (Class<?>) intent.getSerializableExtra("ROUTER_PAGE");
                if (intoActivity == null) return;
                intent.setClass(App.appContext, intoActivity);
            }
            // NEW_TASK is needed because the start comes from the application context, not from an
            // activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            App.appContext.startActivity(intent);
        }
    }
}

/*
 * Logs each network broadcast, stores the current network type in the shared
 * NetworkUtils.currentNetworkType field and records its name with UserIdTracker. For connectivity
 * broadcasts it compares the live connection state with the last state it saw. It posts a
 * FlagHolder on the default EventBus only when that state has changed. The stored state starts as
 * true, so a first broadcast received while online posts nothing.
 */
package com.telvavan.yindui.common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import app.util3.Logger;
import app.util3.NetworkUtils;

import org.greenrobot.eventbus.EventBus;

import monitor.ImageUrlUtils.UserIdTracker;

import util.flag.FlagHolder;

public class NetworkChangeReceiver extends BroadcastReceiver {
    private boolean connected = true;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || intent.getAction() == null) return;

        // 匹配接受到的action
        Logger.info("SampleAppRongYun", "接受到网络状态改变广播：" + intent.getAction());
        Logger.info("SampleAppRongYun", "网络是否连接：" + (NetworkUtils.isNetworkConnected() ? "TRUE" : "FALSE"));
        NetworkUtils.currentNetworkType = NetworkUtils.getNetworkType();
        UserIdTracker.record(NetworkUtils.currentNetworkType.name());
        switch (intent.getAction()) {
            case ConnectivityManager.CONNECTIVITY_ACTION:
                boolean connectedNow = NetworkUtils.isNetworkConnected();
                if (connected != connectedNow) {
                    // The assignment inside the constructor argument stores the new state before
                    // posting, so the event carries connectedNow and the next broadcast compares
                    // against it.
                    EventBus.getDefault().post(new FlagHolder(
                            connected = connectedNow));
                }
                break;
        }
    }
}

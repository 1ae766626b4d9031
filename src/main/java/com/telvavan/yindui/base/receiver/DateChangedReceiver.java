/*
 * Reacts to a broadcast by logging its action and then, five seconds later, running a batch of
 * session refresh steps: reloading first-recharge records, re-enabling the ceremony entry, calling
 * Bootstrap.register, and reporting an advert only when the current user's createTime falls on
 * today.
 */
package com.telvavan.yindui.base.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.telvavan.yindui.main.view.GrandCeremonyRedView;

import app.context.Bootstrap;

import app.session.UserSession;

import app.api.UserRequests;

import app.util3.TimeUtils;
import app.util3.Logger;

/**
 * 时间变化广播
 */
public class DateChangedReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.d("DateChangedReceiver_", "日期发生变更,action:" + intent.getAction());
        // The no-argument Handler binds to the looper of the thread running onReceive, so the
        // delayed Runnable runs on that same thread, 5000 ms after the broadcast.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //数据更新
                UserSession.getInstance().loadFirstRechargeRecords();
                GrandCeremonyRedView.enableEntry();

                Bootstrap.register();

                // The advert report runs only for a user whose createTime TimeUtils treats as
                // today, so an account created before today's date change never reports here.
                if (TimeUtils.isToday(UserSession.getInstance().getUser().createTime)) {
                    UserRequests.reportAdvert();
                }
            }
        }, 5000);
    }
}

/*
 * Static, stateless helpers that start Umeng analytics and Bugly crash reporting with the
 * application context, the channel name and keys from string resources; either one can be called
 * without the other.
 */
package app.login.auth;

import com.telvavan.yindui.base.application.App;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import app.util3.AppUtils;

import com.brarito.echat.R;

public class ThirdPartySdkInit {

    //初始化友盟统计SDK
    public static void initUmeng() {
        // Registers Umeng for a phone device with the channel name and a null last argument.
        // Console logging is then switched off, uncaught exceptions are collected, and page views
        // are reported only by explicit manual calls.
        UMConfigure.init(App.appContext,
                AppUtils.getStringById(com.brarito.echat.R.string.YOUMENG_APP_KEY),
                AppUtils.getChannelName(),
                UMConfigure.DEVICE_TYPE_PHONE,
                null);
        UMConfigure.setLogEnabled(false);
        MobclickAgent.setCatchUncaughtExceptions(true);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL);
    }

    // 初始化Bugly崩溃上报
    public static void initBugly() {
        // Marks the device as non-development before init; the strategy carries the channel, the
        // version code as a string and the package name, and initCrashReport runs with its debug
        // flag off.
        CrashReport.setIsDevelopmentDevice(App.appContext, false);

        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(App.appContext);
        strategy.setAppChannel(AppUtils.getChannelName());
        strategy.setAppVersion(AppUtils.getVersionCode(App.appContext) + "");
        strategy.setAppPackageName(App.appContext.getPackageName());
        CrashReport.initCrashReport(App.appContext, AppUtils.getStringById(com.brarito.echat.R.string.BUGLY_APP_ID), false, strategy);
    }
}

// Stand-in for Tencent Bugly's CrashReport (a crash-reporting service that can't be had here):
// the members the app calls; reports go to the log instead of a server.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public class CrashReport {
    private static final String TAG = "Bugly";
    private static String userId;

    public static class UserStrategy {
        private String appChannel;
        private String appVersion;
        private String appPackageName;

        public UserStrategy(Context context) {
        }

        public void setAppChannel(String appChannel) {
            this.appChannel = appChannel;
        }

        public void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }

        public void setAppPackageName(String appPackageName) {
            this.appPackageName = appPackageName;
        }
    }

    /**
     * This does nothing in the stub. In Bugly, it marks the device as a development device for its
     * crash reports.
     */
    public static void setIsDevelopmentDevice(Context context, boolean development) {
    }

    public static void initCrashReport(Context context, String appId, boolean debug, UserStrategy strategy) {
        Log.i(TAG, "crash reports for " + appId + " (" + strategy.appPackageName + ", " + strategy.appChannel + ", " + strategy.appVersion
                + ") go to the log");
    }

    public static void setUserId(String id) {
        userId = id;
    }

    public static void postCatchedException(Throwable throwable) {
        Log.w(TAG, "user " + userId, throwable);
    }
}

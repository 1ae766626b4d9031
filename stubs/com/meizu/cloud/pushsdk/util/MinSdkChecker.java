// Stand-in for the Meizu push SDK's com.meizu.cloud.pushsdk.util.MinSdkChecker (the SDK is not
// served): tells whether the running Android version has notification channels (8.0, API 26).
package com.meizu.cloud.pushsdk.util;

import android.os.Build;

public final class MinSdkChecker {
    private MinSdkChecker() {
    }

    public static boolean isSupportNotificationChannel() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}

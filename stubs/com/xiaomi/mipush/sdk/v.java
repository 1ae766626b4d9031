// Stand-in for the MiPush SDK's com.xiaomi.mipush.sdk.v (the SDK is not served): wakes another
// app's push service. No MiPush service is on this host, so the wake-ups are only logged.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.util.Log;

public final class v {
    private static final String TAG = "MiPush";

    private v() {
    }

    public static void b(Context context) {
        Log.i(TAG, "awake: no push service to wake from " + context.getPackageName());
    }

    public static void a(Context context, PackageInfo info) {
        Log.i(TAG, "awake by service: no push service in " + info.packageName);
    }

    public static void b(Context context, PackageInfo info) {
        Log.i(TAG, "awake by provider: no push service in " + info.packageName);
    }
}

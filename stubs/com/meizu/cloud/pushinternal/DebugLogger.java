// Stand-in for the Meizu push SDK's com.meizu.cloud.pushinternal.DebugLogger (the SDK is not
// served): its error lines go to logcat.
package com.meizu.cloud.pushinternal;

import android.util.Log;

public final class DebugLogger {
    private DebugLogger() {
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}

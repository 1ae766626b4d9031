// Stand-in for the logger of the Meizu push SDK's networking code (the SDK is not served;
// app/http copies its helpers under this name): logs to logcat once init() has turned it on.
package network;

import android.util.Log;

public final class Logger {
    private static final String TAG = "network";
    private static volatile boolean enabled;

    private Logger() {
    }

    public static void init() {
        enabled = true;
    }

    public static void warn(String message) {
        if (enabled) {
            Log.w(TAG, message);
        }
    }
}

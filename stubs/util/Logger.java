// Stand-in for the Alipay SDK's log helper (the copies in tid/ and app/browser call it; the served
// alipaysdk-android keeps it under an obfuscated name): errors go to logcat under "mspl".
package util;

import android.util.Log;

public final class Logger {
    private static final String TAG = "mspl";

    private Logger() {
    }

    public static void error(Throwable t) {
        Log.e(TAG, "", t);
    }

    public static void logException(Throwable t) {
        Log.e(TAG, "", t);
    }

    public static void logError(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }
}

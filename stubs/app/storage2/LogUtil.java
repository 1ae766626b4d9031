// Stand-in for the vivo push SDK's log helper (the SDK is not served; app/config2, app/bundle,
// app/command and app/push/task copy its callers). Lines go to logcat; debug lines only while
// the log switch is on. The lines meant for the push service's own log go to logcat as well.
package app.storage2;

import android.content.Context;
import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class LogUtil {
    private static final String TAG = "VivoPush";
    private static volatile boolean enabled;

    private LogUtil() {
    }

    public static void setEnabled(boolean on) {
        enabled = on;
    }

    public static void d(String tag, String msg) {
        if (enabled) {
            Log.d(TAG, tag + ": " + msg);
        }
    }

    public static void debug(String tag, String msg) {
        d(tag, msg);
    }

    public static void log(String tag, String msg) {
        d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(TAG, tag + ": " + msg);
    }

    public static void w(String tag, String msg) {
        Log.w(TAG, tag + ": " + msg);
    }

    public static void e(String tag, String msg) {
        Log.e(TAG, tag + ": " + msg);
    }

    public static void error(String tag, String msg, Throwable t) {
        Log.e(TAG, tag + ": " + msg, t);
    }

    public static void logInfo(Context context, String msg) {
        Log.i(TAG, context.getPackageName() + ": " + msg);
    }

    public static void logError(Context context, String msg) {
        Log.e(TAG, context.getPackageName() + ": " + msg);
    }

    public static String getStackTrace(Throwable t) {
        StringWriter out = new StringWriter();
        t.printStackTrace(new PrintWriter(out));
        return out.toString();
    }
}

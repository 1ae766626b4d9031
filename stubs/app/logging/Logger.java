// Stand-in for the MiPush SDK's log helper (the SDK is not served; app/util4, app/connection,
// push/internal, app/report and app/perf copy its callers). Lines go to logcat under "MiPush".
// A bucket is a numbered span opened with a message and closed by releaseBucket, which logs how
// long it lasted.
package app.logging;

import android.os.SystemClock;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public final class Logger {
    private static final String TAG = "MiPush";
    private static final Map<Integer, Long> BUCKETS = new HashMap<>();
    private static int nextBucket;

    private Logger() {
    }

    public static void verbose(String msg) {
        Log.v(TAG, msg);
    }

    public static void logVerbose(String msg) {
        verbose(msg);
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void logDebug(String msg) {
        debug(msg);
    }

    public static void log(String msg) {
        Log.i(TAG, msg);
    }

    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    public static void logMessage(String msg) {
        info(msg);
    }

    public static void warn(String msg) {
        Log.w(TAG, msg);
    }

    public static void warning(String msg) {
        warn(msg);
    }

    public static void logWarning(String msg) {
        warn(msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }

    public static void error(String msg, Throwable t) {
        Log.e(TAG, msg, t);
    }

    public static void error(Throwable t) {
        Log.e(TAG, "", t);
    }

    public static void logError(String msg) {
        error(msg);
    }

    public static void logError(String msg, Throwable t) {
        error(msg, t);
    }

    public static void logError(Throwable t) {
        error(t);
    }

    public static void logException(Throwable t) {
        error(t);
    }

    public static void logThrowable(Throwable t) {
        error(t);
    }

    public static synchronized int getBucket(String msg) {
        int bucket = ++nextBucket;
        BUCKETS.put(bucket, SystemClock.elapsedRealtime());
        Log.i(TAG, msg);
        return bucket;
    }

    public static synchronized void releaseBucket(int bucket) {
        Long start = BUCKETS.remove(bucket);
        if (start != null) {
            Log.i(TAG, "bucket " + bucket + " took " + (SystemClock.elapsedRealtime() - start) + " ms");
        }
    }
}

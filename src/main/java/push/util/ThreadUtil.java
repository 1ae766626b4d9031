/*
 * Runs tasks either on the Android main thread, through a Handler bound to the main looper, or on
 * one shared background thread. Background tasks therefore run one at a time in the order they
 * were submitted.
 */
package push.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadUtil {
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    private static final ExecutorService backgroundExecutor = Executors.newSingleThreadExecutor();


    public static void runInBackground(Runnable runnable) {
        backgroundExecutor.execute(runnable);
    }

    public static void runOnMainThread(Runnable runnable) {
        // The runnable is always queued, even when called from the main thread, so it runs after
        // the current message finishes.
        mainHandler.post(runnable);
    }
}

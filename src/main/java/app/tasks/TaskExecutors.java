/*
 * Supplies executors for task callbacks: a singleton-held executor that posts to the main thread,
 * and a factory for new background thread pools sized from the processor count.
 */
package app.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TaskExecutors {
    private static final TaskExecutors INSTANCE = new TaskExecutors();
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    public static final int CORE_POOL_SIZE;
    public static final int MAX_POOL_SIZE;
    private final Executor mainThreadExecutor = new MainThreadExecutor((byte) 0);

    public static ExecutorService newBackgroundExecutor() {
        ThreadPoolExecutor executor = new ThreadPoolExecutor(
                CORE_POOL_SIZE, MAX_POOL_SIZE, 1L, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        // With a one-second keep-alive, even core threads exit after a second idle, so an unused
        // pool holds no threads.
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }

    public static Executor getMainThreadExecutor() {
        return INSTANCE.mainThreadExecutor;
    }

    static {
        // CPU_COUNT is declared above this block, so it is already set when the block runs. With 4
        // processors, for example, the pool gets 5 core and 9 maximum threads.
        CORE_POOL_SIZE = CPU_COUNT + 1;
        MAX_POOL_SIZE = CPU_COUNT * 2 + 1;
    }

    /** Runs every submitted task on the main (UI) thread. */
    public static final class MainThreadExecutor implements Executor {
        private MainThreadExecutor() {
        }

        public MainThreadExecutor(byte unused) {
            this();
        }

        /**
         * Posts to a Handler on the main Looper, so the runnable runs later on the main thread,
         * even when execute is called from that thread.
         */
        @Override
        public final void execute(Runnable runnable) {
            (new Handler(Looper.getMainLooper())).post(runnable);
        }
    }
}

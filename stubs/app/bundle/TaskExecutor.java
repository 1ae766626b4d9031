// Stand-in for the vivo push SDK's task thread (the SDK is not served). execute and
// runInBackground run a task on one background thread; submit runs it there after the time a
// request is given to be answered.
package app.bundle;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class TaskExecutor {
    private static final long ANSWER_WAIT_MS = 3000;
    private static final ScheduledExecutorService EXECUTOR = Executors.newSingleThreadScheduledExecutor();

    private TaskExecutor() {
    }

    public static void execute(Runnable task) {
        EXECUTOR.execute(task);
    }

    public static void runInBackground(Runnable task) {
        EXECUTOR.execute(task);
    }

    public static void submit(Runnable task) {
        EXECUTOR.schedule(task, ANSWER_WAIT_MS, TimeUnit.MILLISECONDS);
    }
}

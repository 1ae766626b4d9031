// Stand-in for the MiPush SDK's serial task queue (the SDK is not served; app/util4's
// JobDispatcher and app/connection's CloudConfigStore queue their tasks on it). Tasks run one at a
// time on a worker thread, which may stop when idle; at most the given number wait.
package app.util4;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.logging.Logger;

public class TaskDispatcher {
    /** A task of the queue. */
    public abstract static class Task implements Runnable {
        public abstract void execute();

        @Override
        public final void run() {
            try {
                execute();
            } catch (Exception e) {
                Logger.error(e);
            }
        }
    }

    private final ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1);
    private final int maxWaiting;

    public TaskDispatcher(boolean stopWhenIdle, int maxWaiting) {
        this.maxWaiting = maxWaiting;
        if (stopWhenIdle) {
            executor.setKeepAliveTime(30, TimeUnit.SECONDS);
            executor.allowCoreThreadTimeOut(true);
        }
    }

    public void enqueue(Task task) {
        if (executor.getQueue().size() >= maxWaiting) {
            Logger.warn("task queue full, dropped " + task);
            return;
        }
        executor.execute(task);
    }

    public void postDelayed(Task task, long delayMs) {
        executor.schedule(task, delayMs, TimeUnit.MILLISECONDS);
    }
}

// Stand-in for the job scheduler of the MiPush SDK (the SDK is not served; app/util4, app/report,
// app/connection and push/internal hand it their jobs). Jobs run on one background thread; a job
// is known by its id, so a looping job is not registered twice and cancel stops it. Delays and
// periods are in seconds.
package app.util4;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class JobScheduler2 {
    /** A job with an id. */
    public abstract static class BaseTask implements Runnable {
        public abstract String getJobId();
    }

    private static JobScheduler2 instance;

    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    private final Map<String, ScheduledFuture<?>> jobs = new HashMap<>();

    private JobScheduler2() {
    }

    public static synchronized JobScheduler2 getInstance(Context context) {
        if (instance == null) {
            instance = new JobScheduler2();
        }
        return instance;
    }

    public void schedule(BaseTask task) {
        schedule(task, 0);
    }

    /** Runs a one-off task now on the job thread. */
    public void schedule(Runnable task) {
        executor.execute(task);
    }

    public synchronized void schedule(BaseTask task, int delaySeconds) {
        jobs.put(task.getJobId(), executor.schedule(task, delaySeconds, TimeUnit.SECONDS));
    }

    /** Runs the task every period; false when a job of its id is already registered. */
    public synchronized boolean scheduleLoop(BaseTask task, int periodSeconds) {
        ScheduledFuture<?> old = jobs.get(task.getJobId());
        if (old != null && !old.isDone()) {
            return false;
        }
        jobs.put(task.getJobId(), executor.scheduleAtFixedRate(task, periodSeconds, periodSeconds, TimeUnit.SECONDS));
        return true;
    }

    public void postDelayed(Runnable runnable, int delaySeconds) {
        executor.schedule(runnable, delaySeconds, TimeUnit.SECONDS);
    }

    public synchronized void cancel(String jobId) {
        ScheduledFuture<?> job = jobs.remove(jobId);
        if (job != null) {
            job.cancel(false);
        }
    }
}

// Stand-in for the MiPush SDK's delayed-task runner used by app/connection's SyncManager (the SDK
// is not served): runs a task after a delay in seconds on one background thread.
package app.util4;

import android.content.Context;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class CacheStore {
    private static CacheStore instance;

    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();

    private CacheStore() {
    }

    public static synchronized CacheStore getInstance(Context context) {
        if (instance == null) {
            instance = new CacheStore();
        }
        return instance;
    }

    public void schedule(Runnable task, int delaySeconds) {
        executor.schedule(task, delaySeconds, TimeUnit.SECONDS);
    }
}

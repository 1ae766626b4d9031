/*
 * Runs keyed sync tasks through CacheStore and keeps their state in the private "sync"
 * SharedPreferences. schedule registers each task key once and posts it after a random delay of 10
 * to 39. execute, as a ScheduledTask, posts at most one SyncRunnable per hour and sets syncing,
 * which only setSyncing clears. Each SyncTask checks, when it runs, that an instance exists, the
 * network is up and its interval has passed since its stored ":ts-" timestamp, unless SyncPolicy
 * forces a sync.
 */
package app.connection;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.ConcurrentHashMap;

import app.util4.CacheStore;
import app.util4.NetworkUtils;
import app.util4.PrefsUtil;
import app.util4.SyncPolicy;

/**
 * 同步管理器
 *
 * 管理周期性同步
 */
public final class SyncManager implements ScheduledTask {
    private static volatile SyncManager instance;
    private ConcurrentHashMap<String, SyncTask> tasks = new ConcurrentHashMap<>();
    private SharedPreferences prefs;
    public Context context;
    private volatile boolean syncing = false;
    private long lastSyncTime;

    public static SyncManager peekInstance() {
        return instance;
    }

    /**
     * Double-checked locking on a volatile field; only the first caller's context is used.
     */
    public static SyncManager getInstance(Context context) {
        if (instance == null) {
            synchronized (SyncManager.class) {
                if (instance == null) {
                    instance = new SyncManager(context);
                }
            }
        }
        return instance;
    }

    private SyncManager(Context context) {
        // Keeps the application context so the singleton does not hold the caller's context.
        this.context = context.getApplicationContext();
        this.prefs = context.getSharedPreferences("sync", Context.MODE_PRIVATE);
    }

    /**
     * Preference keys are "name:key"; a missing value reads as an empty string.
     */
    public String getString(String name, String key) {
        return this.prefs.getString(name + ":" + key, "");
    }

    public void schedule(SyncTask task) {
        // A duplicate key keeps the first task and is not rescheduled; keys are never removed
        // here.
        if (tasks.putIfAbsent(task.key, task) == null) {
            int delay = 10 + (int) (30 * Math.random());
            CacheStore.getInstance(context).schedule(task, delay);
        }
    }

    public void putString(String name, String key, String value) {
        String fullKey = name + ":" + key;
        PrefsUtil.applyPrefs(instance.prefs.edit().putString(fullKey, value));
    }

    @Override
    public void execute() {
        // Skips while an earlier SyncRunnable is pending, since syncing stays true until
        // setSyncing clears it.
        if (syncing) {
            return;
        }

        long currentTime = System.currentTimeMillis();
        // Example: 1,800,000 ms after the last run is under 3,600,000, so nothing happens.
        // lastSyncTime starts at 0 and is not persisted, so the first call after start-up
        // proceeds.
        if (currentTime - lastSyncTime < 3600_000) return;

        lastSyncTime = currentTime;
        syncing = true;

        // Random delay of 0 to 9.
        int time = (int) (10 * Math.random());
        CacheStore.getInstance(context).schedule(new SyncRunnable(this), time);
    }

    public static SharedPreferences getPrefs(SyncManager syncManager) {
        return syncManager.prefs;
    }

    public static boolean setSyncing(SyncManager syncManager, boolean syncing) {
        return syncManager.syncing = syncing;
    }

    public static ConcurrentHashMap getTasks(SyncManager syncManager) {
        return syncManager.tasks;
    }

    public static abstract class SyncTask implements Runnable {
        public long intervalMillis;
        public String key;

        public SyncTask(String key, long intervalMillis) {
            this.key = key;
            this.intervalMillis = intervalMillis;
        }

        public abstract void doTask(SyncManager syncManager);

        @Override
        public void run() {
            if (SyncManager.peekInstance() == null) return;

            Context context = SyncManager.peekInstance().context;
            if (!NetworkUtils.isNetworkConnected(context)) {
                return;
            }

            // Example: with an interval of 86,400,000 and a stamp written 3,600,000 ms ago, the
            // task returns early unless shouldForceSync is true.
            long lastSyncTime = SyncManager.getPrefs(SyncManager.peekInstance()).getLong(":ts-" + this.key, 0);
            if (System.currentTimeMillis() - lastSyncTime <= intervalMillis && !SyncPolicy.shouldForceSync(
                    context)) {
                return;
            }

            // The stamp is written before doTask, so a doTask that fails still waits a full
            // interval before it runs again.
            PrefsUtil.applyPrefs(SyncManager.getPrefs(SyncManager.peekInstance()).edit().putLong(
                    ":ts-" + this.key, System.currentTimeMillis()));
            this.doTask(SyncManager.peekInstance());
        }
    }
}

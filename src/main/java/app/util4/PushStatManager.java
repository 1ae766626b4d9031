/*
 * Lazily created singleton that gates and routes push statistics. Tracked data passes the
 * StatDataSwitch check, becomes an upload item, and then needs a valid package name before a task
 * for the stat database file is queued on DatabaseManager. dispatch hands raw entries to a
 * reporter, which sends or saves them. The upload, delete and check tasks are built with this
 * instance, and static accessors give them its context, listener, database path and timestamp
 * recording.
 */
package app.util4;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.connection.ConfigManager;
import connection.OaidHelper;

public class PushStatManager {
    /**
     * Volatile so the double-checked locking in getInstance never publishes a partly built
     * instance.
     */
    private volatile static PushStatManager instance;
    /**
     * Private preferences file that recordTime writes its timestamps to.
     */
    private final String SP_NAME = "push_stat_sp";
    private final String UPLOAD_TIME_KEY = "upload_time";
    private final String DELETE_TIME_KEY = "delete_time";
    private final String CHECK_TIME_KEY = "check_time";
    private Context context;
    private ReportSink reporter;
    private ReportLifecycleListener statDb;
    private JobScheduler2.BaseTask uploadTask = new UploadTask(this);
    private JobScheduler2.BaseTask deleteTask = new DeleteTask(this);
    private JobScheduler2.BaseTask checkTask = new CheckTask(this);
    private String deviceId;
    private String appKey;

    private PushStatManager(Context context) {
        this.context = context;
    }

    // Accessors used by the scheduled tasks.
    public static Context getContext(PushStatManager manager) {
        return manager.context;
    }

    /**
     * Only the context from the first call is kept; contexts passed on later calls are ignored.
     */
    public static PushStatManager getInstance(Context context) {
        if (instance == null) {
            synchronized (PushStatManager.class) {
                if (instance == null) {
                    instance = new PushStatManager(context);
                }
            }
        }
        return instance;
    }

    public static ReportLifecycleListener getLifecycleListener(PushStatManager manager) {
        return manager.statDb;
    }

    public static void saveTimestamp(PushStatManager manager, String key) {
        manager.recordTime(key);
    }

    public static String getDatabasePath(PushStatManager manager) {
        return manager.getDbPath();
    }

    private boolean isStatEnabled() {
        // A missing StatDataSwitch key counts as enabled, so stats flow unless config turns them
        // off.
        return ConfigManager.getInstance(context).getBoolean(ConfigKey.StatDataSwitch.getKey(), true);
    }

    private String getDbPath() {
        // Resolves ReportConfig.dbFileName under the app's databases directory.
        return context.getDatabasePath(ReportConfig.dbFileName).getAbsolutePath();
    }

    private void recordTime(String key) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        // Stores milliseconds since the epoch, overwriting any earlier value for that key.
        edit.putLong(key, System.currentTimeMillis());
        PrefsUtil.applyPrefs(edit);
    }

    public void track(String data) {
        if (!isStatEnabled()) return;
        // TextUtils.isEmpty also covers null, so null or empty data is dropped without error.
        if (TextUtils.isEmpty(data)) return;
        enqueue(ClientItemFactory.create(context, data));
    }

    public String getAppKey() {
        return appKey;
    }

    public void registerListener(DatabaseManager.DbTask task) {
        DatabaseManager.getInstance(context).enqueue(task);
    }

    public void enqueue(ClientUploadDataItem item) {
        // Checked again because enqueue is public and can be called without going through track.
        if (!isStatEnabled()) return;
        String pkgName = item.getPackageName();
        if (!OaidHelper.isValid(pkgName)) return;
        String dbPath = getDbPath();
        // The upload runs later as a queued DatabaseManager task bound to the stat database path.
        registerListener(UploadTaskFactory.create(context, dbPath, item));
    }

    public void dispatch(String data, String defaultTag, Boolean enforceDefault) {
        // Does nothing while no reporter is set; true sends the entry and false saves it, both
        // under defaultTag.
        if (reporter != null) {
            if (enforceDefault) {
                reporter.sendEntry(context, defaultTag, data);
            } else {
                reporter.saveEntry(context, defaultTag, data);
            }
        }
    }

    public String getDeviceId() {
        return deviceId;
    }
}

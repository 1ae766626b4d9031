/*
 * Runs SQLite work for per-file helpers on one background thread. Callers wrap an operation in a
 * DbTask subclass. submit binds the task to the cached DbHelper for its key and runs it at once.
 * enqueue binds it, parks it in pendingTasks and schedules a FlushTask2 job. submitBatch groups
 * tasks by key into one BatchTask per key. When run, a task hands a FileCallback to
 * FileUtils2.runWithLock with a lock file next to its key path, and finish passes control to any
 * linked next task before onComplete.
 */
package app.util4;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.connection.ConfigManager;

public class DatabaseManager {
    private ThreadPoolExecutor executor;
    private static volatile DatabaseManager instance = null;
    private Context context;
    private DbHelperFactory dbHelperFactory;
    private final HashMap<String, DbHelper> dbHelpers = new HashMap<>();
    private final ArrayList<DbTask> pendingTasks = new ArrayList<>();

    private DatabaseManager(Context context) {
        // One core thread, one maximum thread and an unbounded queue, so the pool never grows past
        // one thread and tasks run one at a time in submission order.
        this.executor = new ThreadPoolExecutor(1, 1, 15L, TimeUnit.SECONDS, new LinkedBlockingQueue());
        this.context = context;
    }

    /**
     * Lazily creates and caches one helper per path under the map's monitor, so concurrent callers
     * for the same path share one instance; if no factory is set, creation throws
     * NullPointerException.
     */
    private DbHelper getHelper(String databasePath) {
        DbHelper instance2;
        HashMap<String, DbHelper> hashMap = this.dbHelpers;
        synchronized (hashMap) {
            instance2 = this.dbHelpers.get(databasePath);
            if (instance2 == null) {
                instance2 = this.dbHelperFactory.createHelper(this.context, databasePath);
                this.dbHelpers.put(databasePath, instance2);
            }
        }
        return instance2;
    }

    /**
     * Double-checked locking on the volatile field; only the first caller's context is kept, and
     * later contexts are ignored.
     */
    public static DatabaseManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DatabaseManager.class) {
                if (instance == null) {
                    instance = new DatabaseManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Returns the live list, not a copy; enqueue adds to it while holding the list's own monitor.
     */
    public static ArrayList<DbTask> getPendingTasks(DatabaseManager manager) {
        return manager.pendingTasks;
    }

    /**
     * Base unit of work: bind attaches a helper, table name and context, run takes the file lock,
     * and finish chains to nextTask.
     */
    public static abstract class DbTask implements Runnable {
        private WeakReference<Context> contextRef;
        public DbHelper dbHelper = null;
        private String key;
        private DbTask nextTask;
        public String tableName;
        private Random random = new Random();
        private int count = 0;

        public DbTask(String key) {
            this.key = key;
        }

        /**
         * True until bind has run; submitBatch uses this to bind only tasks that were not bound
         * already.
         */
        public boolean isNotReady() {
            return this.dbHelper == null || TextUtils.isEmpty(this.tableName) || this.contextRef == null;
        }

        /**
         * Default handle is writable; QueryTask overrides this to read-only.
         */
        public SQLiteDatabase getWritableDb() {
            return this.dbHelper.getWritableDatabase();
        }

        public abstract void perform(Context context, SQLiteDatabase db);

        /**
         * The context is held weakly, so a queued task does not keep it alive; if it is collected,
         * run does nothing.
         */
        public void bind(DbHelper dbHelper, Context context) {
            this.dbHelper = dbHelper;
            this.tableName = dbHelper.getTableName();
            this.contextRef = new WeakReference<>(context);
        }

        public Object getExtra() {
            return null;
        }

        public String getKey() {
            return this.key;
        }

        public void setNext(DbTask dbTask) {
            this.nextTask = dbTask;
        }

        /**
         * The next task is queued through scheduleNext before this task's onComplete, so a chained
         * task goes to the pending list rather than running at once.
         */
        public void finish(Context context) {
            DbTask dbTask = this.nextTask;
            if (dbTask != null) {
                dbTask.scheduleNext(context, getExtra());
            }
            onComplete(context);
        }

        /**
         * The argument is ignored here; it carries getExtra of the previous task for subclasses
         * that override this.
         */
        public void scheduleNext(Context context, Object obj) {
            DatabaseManager.getInstance(context).enqueue(this);
        }

        public void onComplete(Context context) {
        }

        @Override
        public final void run() {
            WeakReference<Context> reference = this.contextRef;
            if (reference == null) {
                return;
            }
            Context context = reference.get();
            // Returns without doing work if the context was collected, has no files dir, has no
            // helper or has an empty key.
            if (context != null && context.getFilesDir() != null && this.dbHelper != null && !TextUtils.isEmpty(this.key)) {
                // The key is treated as a file path. The lock file sits in the same directory and
                // is named by the MD5 of the absolute path, e.g. key "/data/x/app.db" locks a file
                // in "/data/x".
                File file2 = new File(this.key);
                FileUtils2.runWithLock(context, new File(file2.getParentFile(), Md5Utils.md5(file2.getAbsolutePath())), new FileCallback(this, context));
            }
        }
    }

    private void scheduleStats() {
        // The delay comes from the StatDataProcessFrequency config value and defaults to 5 when it
        // is unset.
        JobScheduler2.getInstance(this.context).schedule(new FlushTask2(this), ConfigManager.getInstance(this.context).getInt(ConfigKey.StatDataProcessFrequency.getKey(), 5));
    }

    /**
     * Null tasks are ignored; without a factory this throws IllegalStateException.
     */
    public void submit(DbTask dbTask) {
        if (dbTask == null) {
            return;
        }
        if (this.dbHelperFactory != null) {
            String key = dbTask.getKey();
            DbHelper helper;
            HashMap<String, DbHelper> hashMap = this.dbHelpers;
            synchronized (hashMap) {
                helper = this.dbHelpers.get(key);
                if (helper == null) {
                    helper = this.dbHelperFactory.createHelper(this.context, key);
                    this.dbHelpers.put(key, helper);
                }
            }
            // The helper is created and cached even when the executor is shut down; in that case
            // the task is dropped unbound.
            if (this.executor.isShutdown()) {
                return;
            }
            dbTask.bind(helper, this.context);
            execute(dbTask);
            return;
        }
        throw new IllegalStateException("should exec init method first!");
    }

    // Adds the task to the pending list and schedules StatTask instead of running it now.
    public void enqueue(DbTask dbTask) {
        if (dbTask == null) {
            return;
        }
        if (this.dbHelperFactory != null) {
            String key = dbTask.getKey();
            DbHelper helper;
            HashMap<String, DbHelper> hashMap = this.dbHelpers;
            synchronized (hashMap) {
                helper = this.dbHelpers.get(key);
                if (helper == null) {
                    helper = this.dbHelperFactory.createHelper(this.context, key);
                    this.dbHelpers.put(key, helper);
                }
            }
            if (this.executor.isShutdown()) {
                return;
            }
            dbTask.bind(helper, this.context);
            // scheduleStats runs for every task added, while the list lock is held.
            synchronized (this.pendingTasks) {
                this.pendingTasks.add(dbTask);
                scheduleStats();
            }
            return;
        }
        throw new IllegalStateException("should exec init method first!");
    }

    // Groups the tasks by key and runs each group as one BatchTask.
    public void submitBatch(ArrayList<DbTask> tasks) {
        // Unlike submit, the factory check comes before any other work, so even an empty list
        // throws when no factory is set.
        if (this.dbHelperFactory == null) {
            throw new IllegalStateException("should exec setDbHelperFactory method first!");
        }
        HashMap<String, ArrayList<DbTask>> tasksByKey = new HashMap<>();
        if (this.executor.isShutdown()) {
            return;
        }
        for (DbTask dbTask : tasks) {
            // Tasks bound earlier keep their helper; only unbound ones get the helper cached for
            // their key.
            if (dbTask.isNotReady()) {
                dbTask.bind(getHelper(dbTask.getKey()), this.context);
            }
            ArrayList<DbTask> group = tasksByKey.get(dbTask.getKey());
            if (group == null) {
                group = new ArrayList<>();
                tasksByKey.put(dbTask.getKey(), group);
            }
            group.add(dbTask);
        }
        // Example: keys A, B, A give two batches, A with the first and third tasks in input order
        // and B with the second. The order between batches follows HashMap iteration, not input
        // order.
        for (String key : tasksByKey.keySet()) {
            ArrayList<DbTask> group = tasksByKey.get(key);
            if (group != null && group.size() > 0) {
                DbTask batchTask = new BatchTask(key, group);
                // The batch uses the first member's helper, which is the one cached for that key
                // unless the member was bound elsewhere.
                batchTask.bind(group.get(0).dbHelper, this.context);
                this.executor.execute(batchTask);
            }
        }
    }

    /**
     * Runs one query against the bound table and turns each row into a T through readRow.
     */
    public static abstract class QueryTask<T> extends DbTask {
        private List<String> columns;
        private String groupBy;
        private String having;
        private int limit;
        private String orderBy;
        private String selection;
        private String[] selectionArgs;
        private List<T> results = new ArrayList();

        public abstract void onResults(Context context, List<T> list);

        public abstract T readRow(Context context, Cursor cursor);

        public QueryTask(String key, List<String> columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy, int limit) {
            super(key);
            this.columns = columns;
            this.selection = selection;
            this.selectionArgs = selectionArgs;
            this.groupBy = groupBy;
            this.having = having;
            this.orderBy = orderBy;
            this.limit = limit;
        }

        @Override
        public SQLiteDatabase getWritableDb() {
            // Queries use a read-only handle.
            return this.dbHelper.getReadableDatabase();
        }

        @Override
        public void perform(Context context, SQLiteDatabase sQLiteDatabase) {
            // Cleared on each run, so running the task again does not pile up rows.
            this.results.clear();
            List<String> list = this.columns;
            String[] strArr = null;
            // A null or empty column list becomes a null projection, which selects all columns.
            if (list != null && list.size() > 0) {
                strArr = new String[this.columns.size()];
                this.columns.toArray(strArr);
            }
            int i = this.limit;
            // A limit of 0 or less means no LIMIT clause; 20 becomes "20".
            String valueOf = i > 0 ? String.valueOf(i) : null;
            Cursor query2 = sQLiteDatabase.query(this.tableName, strArr, this.selection, this.selectionArgs, this.groupBy, this.having, this.orderBy, valueOf);
            if (query2 != null) {
                if (query2.moveToFirst()) {
                    do {
                        T readRow = readRow(context, query2);
                        // Rows for which readRow returns null are skipped.
                        if (readRow != null) {
                            this.results.add(readRow);
                        }
                    } while (query2.moveToNext());
                }
                query2.close();
            }
            // Receives the task's own list, which the next perform clears; a null cursor or no
            // rows gives an empty list.
            onResults(context, this.results);
        }
    }

    public static class InsertTask extends DbTask {
        private ContentValues values;

        public InsertTask(String databaseFile, ContentValues values) {
            super(databaseFile);
            this.values = values;
        }

        @Override
        public void perform(Context context, SQLiteDatabase sQLiteDatabase) {
            // The returned row id, -1 on error, is discarded.
            sQLiteDatabase.insert(this.tableName, null, this.values);
        }
    }

    public static class DeleteTask extends DbTask {
        private String whereClause;
        public String[] whereArgs;

        public DeleteTask(String databaseFile, String whereClause, String[] whereArgs) {
            super(databaseFile);
            this.whereClause = whereClause;
            this.whereArgs = whereArgs;
        }

        @Override
        public void perform(Context context, SQLiteDatabase sQLiteDatabase) {
            // A null whereClause deletes every row in the table.
            sQLiteDatabase.delete(this.tableName, this.whereClause, this.whereArgs);
        }
    }

    /**
     * Runs its members' perform in list order, all against the one database handle passed to the
     * batch, whatever handle a member would get on its own.
     */
    public static class BatchTask extends DbTask {
        private ArrayList<DbTask> tasks = new ArrayList<>();

        public BatchTask(String key, ArrayList<DbTask> list) {
            super(key);
            this.tasks.addAll(list);
        }

        @Override
        public final void finish(Context context) {
            // The batch's own chain runs first, then each member's finish, which queues that
            // member's next task and calls its onComplete.
            super.finish(context);
            Iterator<DbTask> it = this.tasks.iterator();
            while (it.hasNext()) {
                DbTask next = it.next();
                if (next != null) {
                    next.finish(context);
                }
            }
        }

        @Override
        public void perform(Context context, SQLiteDatabase sQLiteDatabase) {
            Iterator<DbTask> it = this.tasks.iterator();
            while (it.hasNext()) {
                DbTask next = it.next();
                if (next != null) {
                    next.perform(context, sQLiteDatabase);
                }
            }
        }
    }

    /**
     * Returns the table name of the helper cached for this file, creating the helper if needed.
     */
    public String getDatabasePath(String databaseFile) {
        return getHelper(databaseFile).getTableName();
    }

    /**
     * Drops the runnable without notice once the executor is shut down.
     */
    public void execute(Runnable runnable) {
        if (this.executor.isShutdown()) {
            return;
        }
        this.executor.execute(runnable);
    }
}

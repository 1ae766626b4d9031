/*
 * Runs one DatabaseManager.DbTask inside a SQLite transaction on the task's writable database,
 * then closes the task's helper and calls its finish hook. An exception from perform is logged and
 * leaves the transaction unmarked, so endTransaction rolls it back.
 */
package app.util4;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.logging.Logger;

public class DbTransactionTask implements Runnable {
    public final DatabaseManager.DbTask task;
    public final Context context;

    public DbTransactionTask(DatabaseManager.DbTask task, Context context) {
        this.task = task;
        this.context = context;
    }

    @Override
    public void run() {
        SQLiteDatabase db = null;
        boolean inTransaction = false;
        try {
            db = task.getWritableDb();
            if (db != null && db.isOpen()) {
                db.beginTransaction();
                // Guards endTransaction so it runs only after beginTransaction has succeeded.
                inTransaction = true;
                task.perform(context, db);
                db.setTransactionSuccessful();
            }
        } catch (Exception e) {
            Logger.error(e);
        } finally {
            try {
                if (inTransaction) {
                    db.endTransaction();
                }
                if (task.dbHelper != null) {
                    task.dbHelper.close();
                }
            } catch (Exception e) {
                Logger.error(e);
            }
            // Reached even when no database was opened or perform threw.
            task.finish(context);
        }
    }
}

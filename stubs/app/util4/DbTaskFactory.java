// Stand-in for the MiPush SDK's stat-database clean task (the SDK is not served; DbCleanTask chains
// it when the database grew too big): drops the older half of the rows of the bound table.
package app.util4;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public final class DbTaskFactory {
    private DbTaskFactory() {
    }

    public static DatabaseManager.DbTask createCleanTask(String databaseFile) {
        return new DatabaseManager.DbTask(databaseFile) {
            @Override
            public void perform(Context context, SQLiteDatabase db) {
                db.execSQL("DELETE FROM " + tableName + " WHERE rowid IN (SELECT rowid FROM " + tableName
                        + " ORDER BY rowid LIMIT (SELECT COUNT(*) / 2 FROM " + tableName + "))");
            }
        };
    }
}

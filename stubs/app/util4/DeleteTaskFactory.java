// Stand-in for the MiPush SDK's stat-database trim task (the SDK is not served): keeps only the
// newest rows of the bound table, as many as asked.
package app.util4;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public final class DeleteTaskFactory {
    private DeleteTaskFactory() {
    }

    public static DatabaseManager.DbTask createDeleteTask(Context context, String databaseFile, final int keep) {
        return new DatabaseManager.DbTask(databaseFile) {
            @Override
            public void perform(Context ctx, SQLiteDatabase db) {
                db.execSQL("DELETE FROM " + tableName + " WHERE rowid NOT IN (SELECT rowid FROM " + tableName
                        + " ORDER BY rowid DESC LIMIT ?)", new Object[]{keep});
            }
        };
    }
}

// Stand-in for the MiPush SDK's task that follows a stat-database clean (the SDK is not served):
// compacts the database file.
package app.util4;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public final class NextTaskFactory {
    private NextTaskFactory() {
    }

    public static DatabaseManager.DbTask createNextTask(String databaseFile) {
        return new DatabaseManager.DbTask(databaseFile) {
            @Override
            public void perform(Context context, SQLiteDatabase db) {
                db.execSQL("VACUUM");
            }
        };
    }
}

/*
 * Abstract SQLite open helper whose subclasses each report the name of the table they manage.
 */
package app.util4;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public abstract class DbHelper extends SQLiteOpenHelper {
    protected DbHelper() {
        // Opens with no context, no database name, schema version 1 and default open parameters.
        super((Context) null, (String) null, 1, new SQLiteDatabase.OpenParams.Builder().build());
    }

    public abstract String getTableName();
}

// Stand-in for the MiPush SDK's task that stores a stat item in the stat database (the SDK is not
// served): one row of the item's fields.
package app.util4;

import android.content.ContentValues;
import android.content.Context;

public final class UploadTaskFactory {
    private UploadTaskFactory() {
    }

    public static DatabaseManager.DbTask create(Context context, String databaseFile, ClientUploadDataItem item) {
        ContentValues values = new ContentValues();
        values.put("package_name", item.getPkgName());
        values.put("category", item.getCategory());
        values.put("name", item.getName());
        values.put("data", item.getData());
        values.put("timestamp", item.getTimestamp());
        return new DatabaseManager.InsertTask(databaseFile, values);
    }
}

// Stand-in for the MiPush SDK's tiny-data checks and reporter (the SDK is not served): an item
// needs a category, a name and at most 10 KB of data; ids are random; reports made on a blob's
// behalf are logged, since no MiPush server takes them here.
package app.connection;

import android.text.TextUtils;

import app.logging.Logger;
import app.util4.ClientUploadDataItem;
import app.util4.IdGenerator;
import app.util4.PushBlob;

public final class StatsReporter {
    private static final int MAX_DATA = 10 * 1024;

    private StatsReporter() {
    }

    public static boolean isAllowed(String category) {
        return !TextUtils.isEmpty(category);
    }

    public static boolean isInvalidItem(ClientUploadDataItem item, boolean checkPackage) {
        if (item == null || TextUtils.isEmpty(item.getCategory()) || TextUtils.isEmpty(item.getName())) {
            return true;
        }
        if (item.getData() != null && item.getData().length() > MAX_DATA) {
            return true;
        }
        return checkPackage && TextUtils.isEmpty(item.getPkgName());
    }

    public static String generateId() {
        return IdGenerator.generate(16);
    }

    public static void report(String category, String name, String packageName, PushBlob.ReportData data) {
        Logger.info("report " + category + "/" + name + " of " + packageName + ": " + data);
    }
}

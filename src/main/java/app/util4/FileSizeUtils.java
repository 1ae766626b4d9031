/*
 * Returns a file's size in bytes via Os.stat, or 0 when the path does not exist, the stat call
 * fails, or the SDK is below 21.
 */
package app.util4;

import android.os.Build;
import android.system.Os;
import android.system.StructStat;

import java.io.File;

import app.logging.Logger;

public class FileSizeUtils {

    public static long getFileSize(String fileName) {
        long size = 0;
        // Os.stat needs API 21.
        if (Build.VERSION.SDK_INT >= 21) {
            try {
                File file = new File(fileName);
                if (file.exists()) {
                    StructStat structStat = Os.stat(fileName);
                    size = structStat.st_size;
                }
            } catch (Exception e) {
                Logger.error(e);
            }
        }
        return size;
    }
}

/*
 * Filters directory listings, accepting a file name only if it is non-empty and does not end in
 * .lock.
 */
package app.util4;

import android.text.TextUtils;

import java.io.File;
import java.io.FilenameFilter;

/**
 * 过滤掉 .lock 锁文件
 */
public final class CacheFileFilter implements FilenameFilter {
    @Override
    public boolean accept(File dir, String filename) {
        if (!TextUtils.isEmpty(filename)) {
            // Lowercased first, so "X.LOCK" is rejected as well as "x.lock".
            filename = filename.toLowerCase();
            if (filename.endsWith(".lock")) {
                return false;
            }
            return true;
        }
        return false;
    }
}

/*
 * Filename filter used when listing files to move: accepts non-empty names unless they end in
 * .lock in any letter case.
 */
package app.util4;

import android.text.TextUtils;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Filter for uploading files.
 */
public final class UploadFileFilter implements FilenameFilter {
    @Override
    public boolean accept(File dir, String filename) {
        if (!TextUtils.isEmpty(filename)) {
            filename = filename.toLowerCase();
            // 加锁的文件不扫描
            return !filename.endsWith(".lock");
        }
        return false;
    }
}

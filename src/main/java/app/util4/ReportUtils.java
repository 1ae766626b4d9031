/*
 * Static helpers for client report files under the app's external files directory: listing and
 * moving cached files, broadcasting upload requests to a separate service package, and keeping a
 * persistent report key. moveReportFiles moves each file into the upload directory under a
 * per-file lock, and uploadFiles broadcasts paths only when that package is installed at a minimum
 * version.
 */
package app.util4;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.util.Arrays;
import java.util.List;

import app.logging.Logger;

import app.report.ReportManager;

public class ReportUtils {
    /**
     * 列出应用外部文件目录下指定子目录中的文件（不含 .lock 文件）
     */
    public static File[] listReportFiles(Context context, String subDir) {
        // getExternalFilesDir returns null when external storage is unavailable, giving null here;
        // listFiles can also return null.
        File fileDir = context.getExternalFilesDir(subDir);
        if (fileDir != null) {
            return fileDir.listFiles(new CacheFileFilter());
        }
        return null;
    }

    public static String getOsVersion() {
        StringBuilder sb = new StringBuilder();
        sb.append(Build.VERSION.RELEASE).append("-").append(Build.VERSION.INCREMENTAL);
        return sb.toString();
    }

    public static String getReportKey(Context context) {
        String key = ReportPrefs.getInstance(context).getString("sp_client_report_status", "sp_client_report_key", "");
        // An empty or missing key is replaced by a newly generated one and stored, so later calls
        // read the same value.
        if (TextUtils.isEmpty(key)) {
            key = IdGenerator.generate(20);
            ReportPrefs.getInstance(context).putString("sp_client_report_status", "sp_client_report_key", key);
        }
        return key;
    }

    /**
     * 广播发送上报消息
     */
    public static void sendUploadBroadcast(Context context, String filePath) {
        Intent it = new Intent("com.xiaomi.xmsf.push.XMSF_UPLOAD_ACTIVE");
        it.putExtra("pkgname", context.getPackageName());
        it.putExtra("category", "category_client_report_data");
        it.putExtra("name", "quality_support");
        it.putExtra("data", filePath);
        // Only receivers holding the named permission get the broadcast; the file path travels in
        // the data extra.
        context.sendBroadcast(it, "com.xiaomi.xmsf.permission.USE_XMSF_UPLOAD");
    }

    public static void moveReportFiles(Context context, String fromSubDir, String toSubDir) {
        File toFileDir = context.getExternalFilesDir(toSubDir);
        if (toFileDir == null) {
            return;
        }
        if (!toFileDir.exists()) {
            toFileDir.mkdirs();
        }

        File fromFileDir = context.getExternalFilesDir(fromSubDir);
        if (fromFileDir == null) {
            return;
        }
        // A missing source directory is created and the method returns, since there is nothing to
        // move yet.
        if (!fromFileDir.exists()) {
            fromFileDir.mkdirs();
            return;
        }

        File[] cachedFiles = fromFileDir.listFiles(new UploadFileFilter());
        if (cachedFiles == null || cachedFiles.length <= 0) {
            return;
        }

        // One timestamp is taken before the loop and appended to every destination name, e.g.
        // report.txt with ts 123 becomes report.txt123.
        long ts = System.currentTimeMillis();
        for (File cachedFile : cachedFiles) {
            FileLock fl = null;
            RandomAccessFile raf = null;
            File lockFile = null;

            // 以下针对每个文件移动都进行加锁

            try {
                if (cachedFile == null) {
                    continue;
                }

                // cachedFile就要被移动的文件
                if (TextUtils.isEmpty(cachedFile.getAbsolutePath())) {
                    continue;
                }
                // Each file gets a sibling name.lock file; the blocking exclusive channel lock
                // serialises moves with other processes locking the same file, and the .lock
                // suffix keeps it out of both filters.
                lockFile = new File(cachedFile.getAbsolutePath() + ".lock");
                IoUtil.ensureFile(lockFile);
                raf = new RandomAccessFile(lockFile, "rw");
                // 获得文件锁
                fl = raf.getChannel().lock();

                String toFilePath = toFileDir.getAbsolutePath() + File.separator + cachedFile.getName() + ts;
                File toFile = new File(toFilePath);
                try {
                    IoUtil.copyFile(cachedFile, toFile);
                } catch (IOException e){
                    e.printStackTrace();
                    // 不论是否拷贝成功 原始文件都删除
                    cachedFile.delete();
                    toFile.delete();
                }
                // 不论是否拷贝成功 原始文件都删除
                cachedFile.delete();
            } catch (final Exception e) {
                Logger.error(e);
            } finally {
                // Runs for every file, failures included, releasing the lock before closing and
                // deleting the lock file.
                if (fl!= null && fl.isValid()) {
                    try {
                        fl.release();
                    } catch (IOException e) {
                        Logger.error(e);
                    }

                }
                IoUtil.closeQuietly(raf);
                if (lockFile != null) {
                    lockFile.delete();
                }
            }
        }
    }

    public static boolean isXmsfSupported(Context context) {
        PackageManager packageManager = context.getApplicationContext().getPackageManager();
        boolean supported = false;
        try {
            // Needs the service package at versionCode 108 or later; a missing package throws
            // NameNotFoundException and counts as unsupported.
            if (packageManager.getPackageInfo("com.xiaomi.xmsf", 0).versionCode >= 108) {
                supported = true;
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return supported;
    }

    public static void uploadFiles(Context context, List<String> filePaths) {
        // A null or empty list, or an unsupported device, sends nothing; empty paths are skipped
        // one by one.
        if (filePaths != null && filePaths.size() > 0) {
            if (ReportUtils.isXmsfSupported(context)) {
                for (String filePath : filePaths) {
                    if (TextUtils.isEmpty(filePath)) {
                        continue;
                    }
                    ReportUtils.sendUploadBroadcast(context, filePath);
                }
            }
        }
    }

    /**
     * 文件是否不超过指定大小
     * @return true该文件已存在且文件大小不超过指定大小，对于不存在的文件创建后返回true
     */
    public static boolean isFileWithinLimit(Context context, String fileName) {
        // Returns false only for an existing file longer than the configured max or whose length
        // check throws; a missing file is created and, like a file within the limit, yields true.
        boolean result = false;
        File file = new File(fileName);
        long maxFileSize = ReportManager.getInstance(context).getConfig().getMaxFileSize();
        if (file.exists()) {
            try {
                if (file.length() > maxFileSize) {
                    return result;
                }
            } catch (Exception e) {
                Logger.error(e);
                return result;
            }
        } else {
            IoUtil.ensureFile(file);
        }
        return true;
    }

    @TargetApi(9)
    public static byte[] buildKeyBytes(String aesKey) {
        // Arrays.copyOf truncates longer input and zero-pads shorter input to 16 bytes, e.g. 10
        // input bytes leave indices 10 to 14 zero; the first and last bytes are then overwritten.
        byte[] rawKey = Arrays.copyOf(KeyUtils.toBytes(aesKey), 16);
        rawKey[0] = 'D';
        rawKey[15] = 'T';
        return rawKey;
    }
}

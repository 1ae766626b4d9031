/*
 * Writes one ClientUploadDataItem through TinyDataCache.writeItem while holding two locks.
 * TinyDataCache.LOCK serializes threads in this process, and an exclusive FileChannel lock on
 * tiny_data.lock in the app's files directory serializes processes.
 */
package app.connection;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;

import app.logging.Logger;
import app.util4.ClientUploadDataItem;
import app.util4.IoUtil;

/**
 * 小数据锁定任务
 */
public final class TinyDataLockTask implements Runnable {
    public final Context context;
    public final ClientUploadDataItem item;

    public TinyDataLockTask(Context context, ClientUploadDataItem item) {
        this.context = context;
        this.item = item;
    }

    @Override
    public void run() {
        synchronized (TinyDataCache.LOCK) {
            FileLock fileLock = null;
            RandomAccessFile randomAccessFile = null;
            try {
                File file = new File(this.context.getFilesDir(), "tiny_data.lock");
                IoUtil.ensureFile(file);
                randomAccessFile = new RandomAccessFile(file, "rw");
                // lock() blocks until no other process holds the file lock.
                fileLock = randomAccessFile.getChannel().lock();
                TinyDataCache.writeItem(this.context, this.item);
            } catch (Exception e) {
                // Any failure, including file creation or locking, is logged and the item is not
                // written; it is not retried.
                Logger.error(e);
            } finally {
                // The lock is released before the file is closed.
                if (fileLock != null && fileLock.isValid()) {
                    try {
                        fileLock.release();
                    } catch (IOException e) {
                        Logger.error(e);
                    }
                }
                IoUtil.closeQuietly(randomAccessFile);
            }
        }
    }
}

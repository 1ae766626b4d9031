/*
 * Gives exclusive use of a file by locking a sibling file that has ".LOCK" added to the path.
 * lock() creates the sibling file and its directories if needed, claims the path in a process-wide
 * set, then opens the file and blocks on its channel lock. unlock() releases the lock, closes the
 * file and frees the path. Every successful lock() must be followed by unlock(), or later lock()
 * calls on the same path in this process fail.
 */
package app.util4;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import app.logging.Logger;

public final class FileLocker {
    /**
     * Paths locked by this process. A second lock on the same path fails at once instead of
     * contending within one JVM.
     */
    private static final Set<String> lockedPaths;
    private Context  context;
    private FileLock fileLock;
    private RandomAccessFile randomAccessFile;
    private String lockPath;

    static {
        lockedPaths = Collections.synchronizedSet(new HashSet<>());
    }

    private FileLocker(Context context) {
        this.context = context;
    }

    public static FileLocker lock(Context context, File lockFile) throws IOException {
        Logger.info("Locking: " + lockFile.getAbsolutePath());
        // For lockFile /a/b/cfg the lock file is /a/b/cfg.LOCK.
        String name = lockFile.getAbsolutePath() + ".LOCK";
        File locck = new File(name);
        if (!locck.exists()) {
            locck.getParentFile().mkdirs();
            locck.createNewFile();
        }
        // Set.add returns false when the path is already claimed, so the second call throws here
        // before the file is opened.
        if (!lockedPaths.add(name)) {
            throw new IOException("abtain lock failure");
        }
        FileLocker f = new FileLocker(context);
        f.lockPath = name;

        try {
              f.randomAccessFile = new RandomAccessFile(locck, "rw");
              // FileChannel.lock blocks until no other process holds a lock on the file.
              f.fileLock = f.randomAccessFile.getChannel().lock();
              Logger.info("Locked: " + name + " :" + f.fileLock);
        } finally {
         // fileLock is still null only when opening or locking threw. The file is closed and the
         // path freed so a later call can try again, and the exception still propagates.
         if(f.fileLock==null)
         {
              if (f.randomAccessFile != null) {
                  IoUtil.close(f.randomAccessFile);
              }
              lockedPaths.remove(f.lockPath);

          }
        }

        return f;
    }

    public void unlock() {
        Logger.info("unLock: " + this.fileLock);
        // Released only while still valid. A failure to release is ignored so the file is still
        // closed and the path still freed.
        if (this.fileLock != null && this.fileLock.isValid()) {
            try {
                this.fileLock.release();
            } catch (IOException ignored) {
            }
            this.fileLock = null;
        }
        if (this.randomAccessFile != null) {
            IoUtil.close(this.randomAccessFile);
        }
        lockedPaths.remove(this.lockPath);
    }
}

// Stand-in for the MiPush SDK's run-under-file-lock helper (the SDK is not served): runs the
// callback while holding the lock of the given file (FileLocker), so one database is written by
// one task at a time across processes.
package app.util4;

import android.content.Context;

import java.io.File;
import java.io.IOException;

import app.logging.Logger;

public final class FileUtils2 {
    private FileUtils2() {
    }

    public static void runWithLock(Context context, File lockFile, Runnable callback) {
        FileLocker locker = null;
        try {
            locker = FileLocker.lock(context, lockFile);
            callback.run();
        } catch (IOException e) {
            Logger.error(e);
        } finally {
            if (locker != null) {
                locker.unlock();
            }
        }
    }
}

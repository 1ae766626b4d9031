package app.util4;

import android.content.Context;

import java.io.File;
import java.io.IOException;

public abstract class LockedTask implements Runnable {
    private Context context;
    private Runnable callback;
    private File lockFile;

    private LockedTask(Context context, File lockFile) {
        this.context = context;
        this.lockFile = lockFile;
    }

    public LockedTask(Context context, File lockFile, RunnableFileTask ignored) {
        this(context, lockFile);
    }

    /**
     * Runs on the calling thread and returns only after the locked work finishes.
     */
    public static void runLocked(Context context, File lockFile, Runnable callback) {
        LockedTask task = new RunnableFileTask(context, lockFile, callback);
        task.run();
    }

    public abstract void onLocked(Context context);

    // Runs the task while holding a file lock; falls back to "default_locker" in the files dir.
    @Override
    public final void run() {
        FileLocker locker = null;
        try {
            if (lockFile == null) {
                lockFile = new File(context.getFilesDir(), "default_locker");
            }
            // If locking throws IOException, neither callback nor onLocked runs; the error is
            // printed and not rethrown.
            locker = FileLocker.lock(context, lockFile);
            if (callback != null) {
                callback.run();
            }
            onLocked(context);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Runs even when onLocked throws. It is skipped when lock failed, since nothing is
            // held then.
            if (locker != null) {
                locker.unlock();
            }
        }
    }
}

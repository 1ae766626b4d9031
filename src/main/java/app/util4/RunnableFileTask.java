/*
 * Adapts a Runnable to LockedTask: when LockedTask calls onLocked, the stored callback runs, and a
 * null callback makes the call do nothing.
 */
package app.util4;

import android.content.Context;

import java.io.File;

public final class RunnableFileTask extends LockedTask {

    public final Runnable callback;

    public RunnableFileTask(Context context, File lockFile, Runnable callback) {
        super(context, lockFile, null);
        this.callback = callback;
    }

    @Override
    public void onLocked(Context ctx) {
        Runnable job = this.callback;
        if (job != null) {
            job.run();
        }
    }
}

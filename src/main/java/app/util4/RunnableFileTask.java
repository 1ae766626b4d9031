package app.util4;

import android.content.Context;

import java.io.File;

public final class RunnableFileTask extends LockedTask {

    public final Runnable callback2;

    public RunnableFileTask(Context context, File lockFile, Runnable callback) {
        // The callback is kept in this class, so the superclass receives null.
        super(context, lockFile, null);
        this.callback2 = callback;
    }

    @Override
    public void onLocked(Context ctx) {
        Runnable job = this.callback2;
        // A null callback makes this a no-op.
        if (job != null) {
            job.run();
        }
    }
}

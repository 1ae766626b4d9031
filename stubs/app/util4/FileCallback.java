// Stand-in for the MiPush SDK's database task body (the SDK is not served): run under the file
// lock by DatabaseManager.DbTask, it performs the task on its writable database and then lets the
// task finish (queue its next task).
package app.util4;

import android.content.Context;

import app.logging.Logger;

public final class FileCallback implements Runnable {
    private final DatabaseManager.DbTask task;
    private final Context context;

    public FileCallback(DatabaseManager.DbTask task, Context context) {
        this.task = task;
        this.context = context;
    }

    @Override
    public void run() {
        try {
            task.perform(context, task.getWritableDb());
        } catch (Exception e) {
            Logger.error(e);
        }
        task.finish(context);
    }
}

/*
 * Checks the size of a database file and, when it exceeds ReportConfig.maxDbSize, queues a chain
 * of three database tasks on the DatabaseManager instance for the context. The context is held
 * weakly, so the run does nothing once it has been collected.
 */
package app.util4;

import android.content.Context;

import java.lang.ref.WeakReference;

import app.logging.Logger;

public class DbCleanTask implements Runnable {

    private String dbName;
    private WeakReference<Context> contextRef;

    public DbCleanTask(String dbName, WeakReference<Context> contextRef) {
        this.dbName = dbName;
        this.contextRef = contextRef;
    }

    @Override
    public void run() {
        if (contextRef == null) {
            return;
        }
        final Context context = contextRef.get();
        if (context == null) {
            return;
        }

        // FileSizeUtils returns 0 for a missing file or below API 21.
        long fileSize = FileSizeUtils.getFileSize(dbName);
        if (fileSize > ReportConfig.maxDbSize) {

            DatabaseManager.DbTask clean = DbTaskFactory.createCleanTask(dbName);
            DatabaseManager.DbTask next = NextTaskFactory.createNextTask(dbName);
            // Only the clean task is enqueued below; the next and delete tasks are reachable only
            // through these setNext links.
            clean.setNext(next);

            DatabaseManager.DbTask delete = DeleteTaskFactory.createDeleteTask(context, dbName, 1000);
            next.setNext(delete);

            DatabaseManager.getInstance(context).enqueue(clean);
        } else {
            Logger.debug("=====> do not need clean db");
        }
    }
}

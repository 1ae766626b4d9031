// Stand-in for the MiPush SDK's periodic stat-database job of PushStatManager (the SDK is not
// served): it trims the stat database to its newest 1000 rows and notes the time.
package app.util4;

import android.content.Context;

public final class DeleteTask extends JobScheduler2.BaseTask {
    private final PushStatManager manager;

    public DeleteTask(PushStatManager manager) {
        this.manager = manager;
    }

    @Override
    public String getJobId() {
        return "100972";
    }

    @Override
    public void run() {
        Context context = PushStatManager.getContext(manager);
        String db = PushStatManager.getDatabasePath(manager);
        DatabaseManager.getInstance(context).enqueue(DeleteTaskFactory.createDeleteTask(context, db, 1000));
        PushStatManager.saveTimestamp(manager, "delete_time");
    }
}

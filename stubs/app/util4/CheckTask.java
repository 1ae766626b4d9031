// Stand-in for the MiPush SDK's periodic stat-database job of PushStatManager (the SDK is not
// served): it checks the stat database size (DbCleanTask) and notes the time.
package app.util4;

import android.content.Context;

import java.lang.ref.WeakReference;

public final class CheckTask extends JobScheduler2.BaseTask {
    private final PushStatManager manager;

    public CheckTask(PushStatManager manager) {
        this.manager = manager;
    }

    @Override
    public String getJobId() {
        return "100973";
    }

    @Override
    public void run() {
        Context context = PushStatManager.getContext(manager);
        new DbCleanTask(PushStatManager.getDatabasePath(manager), new WeakReference<>(context)).run();
        PushStatManager.saveTimestamp(manager, "check_time");
    }
}

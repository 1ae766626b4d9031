// Stand-in for the MiPush SDK's perf-upload job (the SDK is not served), the perf counterpart of
// app/util4's EventUploadTask: while perf reports are on, it has ReportManager upload them.
package app.util4;

import android.content.Context;

import app.logging.Logger;
import app.report.ReportManager;

public class StatJob extends JobScheduler2.BaseTask {
    private final Context context;

    public StatJob(Context context) {
        this.context = context;
    }

    @Override
    public String getJobId() {
        return "100887";
    }

    @Override
    public void run() {
        try {
            if (ReportManager.getInstance(context).getConfig().isPerfEnabled()) {
                Logger.info(context.getPackageName() + " begin upload perf");
                ReportManager.getInstance(context).uploadStats();
            }
        } catch (Exception e) {
            Logger.error(e);
        }
    }
}

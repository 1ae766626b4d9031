/*
 * Scheduled job that uploads pending events through ReportManager when the report config enables
 * events; any exception is logged rather than passed to the scheduler.
 */
package app.util4;

import android.content.Context;

import app.report.ReportManager;

import app.logging.Logger;

public class EventUploadTask extends JobScheduler2.BaseTask {
    private Context context;

    public EventUploadTask(Context context) {
        this.context = context;
    }

    private boolean shouldUpload() {
        return ReportManager.getInstance(context).getConfig().isEventEnabled();
    }

    @Override
    public String getJobId() {
        // Every instance returns this same fixed job id.
        return "100886";
    }

    @Override
    public void run() {
        try {
            if (shouldUpload()) {
                Logger.info(context.getPackageName() + " begin upload event");
                ReportManager.getInstance(context).uploadEvents();
            }
        } catch (Exception e) {
            Logger.error(e);
        }
    }
}

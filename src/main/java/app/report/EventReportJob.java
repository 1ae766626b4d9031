package app.report;

import app.util4.JobScheduler2;

/**
 * Deferred flush job for events. Its id is what cacheEvent cancels.
 */
public class EventReportJob extends JobScheduler2.BaseTask {
    public final ReportManager manager;

    public EventReportJob(ReportManager manager) {
        this.manager = manager;
    }

    @Override
    public String getJobId() {
        return "100888";
    }

    @Override
    public void run() {
        // The count is read on the executor, the one thread that records and flushes events.
        ReportManager.getExecutor(manager).execute(
                new EventFlushTask(this));
    }
}

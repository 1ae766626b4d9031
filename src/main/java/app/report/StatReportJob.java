package app.report;

import app.util4.JobScheduler2;

/**
 * Deferred flush job for stats. Its id is what cacheStat cancels.
 */
public class StatReportJob extends JobScheduler2.BaseTask {
    public final ReportManager manager;

    public StatReportJob(ReportManager manager) {
        this.manager = manager;
    }

    @Override
    public String getJobId() {
        return "100889";
    }

    @Override
    public void run() {
        // The count is read on the executor, the one thread that records and flushes stats.
        ReportManager.getExecutor(manager).execute(
                new StatFlushTask(this));
    }
}

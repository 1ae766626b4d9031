package app.report;

/**
 * Flushes stats for the job's manager; it is run on the executor.
 */
public class StatFlushTask implements Runnable {
    public final StatReportJob job;

    public StatFlushTask(StatReportJob job) {
        this.job = job;
    }

    @Override
    public void run() {
        // Does nothing when no stats are cached.
        if (ReportManager.getStatCount(job.manager) > 0)
            ReportManager.flushStats(job.manager);
    }
}

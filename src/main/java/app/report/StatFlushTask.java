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
        ReportManager.flushStats(job.manager);
    }
}

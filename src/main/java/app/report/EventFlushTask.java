package app.report;

/**
 * Flushes events for the job's manager; it is run on the executor.
 */
public class EventFlushTask implements Runnable {
    public final EventReportJob job;

    public EventFlushTask(EventReportJob job) {
        this.job = job;
    }

    @Override
    public void run() {
        ReportManager.flushEvents(job.manager);
    }
}

/*
 * Runs on the manager's executor after EventReportJob posts it, and asks the manager to flush its
 * event store once at least one event is cached.
 */
package app.report;

public class EventFlushTask implements Runnable {
    public final EventReportJob job;

    public EventFlushTask(EventReportJob job) {
        this.job = job;
    }

    @Override
    public void run() {
        // Does nothing when no events are cached.
        if (ReportManager.getEventCount(job.manager) > 0)
            ReportManager.flushEvents(job.manager);
    }
}

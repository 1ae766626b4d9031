/*
 * Wraps an EventUploadTask so it can be posted as a plain Runnable; run only delegates to the
 * task, and the manager field is not used by run.
 */
package app.report;

import app.util4.EventUploadTask;

public class EventJobRunnable implements Runnable {
    public final ReportManager manager;
    public final EventUploadTask job;

    public EventJobRunnable(ReportManager manager, EventUploadTask job) {
        this.manager = manager;
        this.job = job;
    }

    @Override
    public void run() {
        job.run();
    }
}

/*
 * Lets a StatJob be posted as a plain Runnable; run only delegates to the job and does not use the
 * manager field.
 */
package app.report;

import app.util4.StatJob;

public class StatJobRunnable implements Runnable {
    public final ReportManager manager;
    public final StatJob job;

    public StatJobRunnable(ReportManager manager, StatJob job) {
        this.manager = manager;
        this.job = job;
    }

    @Override
    public void run() {
        job.run();
    }
}

/*
 * Carries one event onto the manager's single-thread executor, where run hands it to the manager's
 * caching path, so events are stored in submission order.
 */
package app.report;

import app.report.data.ReportEvent;

public class EventRunnable implements Runnable {
    public final ReportManager manager;
    public final ReportEvent event;

    public EventRunnable(ReportManager manager, ReportEvent event) {
        this.manager = manager;
        this.event = event;
    }

    @Override
    public void run() {
        ReportManager.submitEvent(manager, event);
    }
}

/*
 * Carries one stat onto the manager's single-thread executor, where run hands it to the stat
 * caching path in queue order.
 */
package app.report;

import app.report.data.PerfRecord;

public class StatRunnable implements Runnable {
    public final ReportManager manager;
    public final PerfRecord stat;

    public StatRunnable(ReportManager manager, PerfRecord stat) {
        this.manager = manager;
        this.stat = stat;
    }

    @Override
    public void run() {
        ReportManager.submitStat(manager, stat);
    }
}

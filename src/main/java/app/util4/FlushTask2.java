/*
 * Scheduled job that drains a DatabaseManager's pending task list, submitting several tasks as one
 * batch or a single task alone, then clearing the list. Holding the list's monitor throughout
 * keeps the size check, submit and clear consistent against other code that locks the same list.
 */
package app.util4;

public class FlushTask2 extends JobScheduler2.BaseTask {
    public final DatabaseManager owner;

    public FlushTask2(DatabaseManager owner) {
        this.owner = owner;
    }

    @Override
    public String getJobId() {
        return "100957";
    }

    @Override
    public void run() {
        synchronized (DatabaseManager.getPendingTasks(this.owner)) {
            if (DatabaseManager.getPendingTasks(this.owner).size() <= 0) {
                return;
            }

            if (DatabaseManager.getPendingTasks(this.owner).size() > 1) {
                owner.submitBatch(DatabaseManager.getPendingTasks(this.owner));
            } else {
                owner.submit(DatabaseManager.getPendingTasks(this.owner).get(0));
            }
            DatabaseManager.getPendingTasks(this.owner).clear();
            System.gc();
        }
    }
}

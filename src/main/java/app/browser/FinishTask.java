/*
 * Runnable that finishes the owning BrowserHost's activity when run.
 */
package app.browser;

public class FinishTask implements Runnable {
    public final BrowserHost owner;

    public FinishTask(BrowserHost owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.finish();
    }
}

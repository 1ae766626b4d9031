/*
 * Implements a completion gate that either runs a runnable right away or queues it in
 * pendingRunnables, depending on the complete flag.
 */
package app.tasks;

import java.util.ArrayList;
import java.util.List;

import taskapi.CompletionGate;

public final class PendingRunnableTask extends CompletionGate {
    public final List<Runnable> pendingRunnables = new ArrayList<>();
    public final Object lock = new Object();
    public boolean complete = false;

    @Override
    public final boolean isComplete() {
        return complete;
    }

    /** Runs the runnable right away once complete, otherwise queues it. */
    @Override
    public final CompletionGate runOrDefer(Runnable runnable) {
        synchronized (lock) {
            if (complete) {
                // The runnable runs on the caller's thread while the lock is still held, so the
                // flag check and the run or queue happen as one step.
                runnable.run();
            } else {
                pendingRunnables.add(runnable);
            }
        }
        return this;
    }
}

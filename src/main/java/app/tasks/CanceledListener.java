/*
 * Adapts an OnCanceledListener to a task's completion callback. When the finished task reports
 * cancellation, a runnable goes to the stored executor and calls the callback under the private
 * lock, unless cancel() has cleared it. Both paths take the same lock, so a cancel that gets the
 * lock first suppresses the callback, and one arriving during the callback waits for it to return.
 */
package app.tasks;

import java.util.concurrent.Executor;

import taskapi.CancelableCompletionListener;
import taskapi.OnCanceledListener;
import taskapi.Task;

public final class CanceledListener<TResult> implements CancelableCompletionListener<TResult> {
    private final Object lock = new Object();
    private OnCanceledListener listener;
    private Executor executor;

    public CanceledListener(Executor executor, OnCanceledListener listener) {
        this.listener = listener;
        this.executor = executor;
    }

    @Override
    public final void cancel() {
        synchronized(lock) {
            listener = null;
        }
    }

    @Override
    public final void onComplete(Task<TResult> task) {
        // Successful and failed outcomes are ignored, and nothing is submitted to the executor for
        // them.
        if (task.isCanceled()) {
            executor.execute(new Runnable() {
                @Override
                public final void run() {
                    synchronized(getLock(CanceledListener.this)) {
                        if (getListener(CanceledListener.this) != null) {
                            getListener(CanceledListener.this).onCanceled();
                        }

                    }
                }
            });
        }
    }

    /**
     * These static accessors let the anonymous runnable reach the outer instance's private lock
     * and listener.
     */
    public static Object getLock(CanceledListener canceledListener) {
        return canceledListener.lock;
    }

    public static OnCanceledListener getListener(CanceledListener canceledListener) {
        return canceledListener.listener;
    }
}

/*
 * Adapts an OnCompleteListener: every completion, whatever its outcome, submits a runnable to the
 * executor. The runnable passes the task to the callback under the private lock, unless cancel()
 * has already cleared it.
 */
package app.tasks;

import java.util.concurrent.Executor;

import taskapi.OnCompleteListener;
import taskapi.CancelableCompletionListener;
import taskapi.Task;

public final class CompleteListener<TResult> implements CancelableCompletionListener<TResult> {
    private final Object lock = new Object();
    private OnCompleteListener<TResult> listener;
    public Executor executor;

    public CompleteListener(Executor executor, OnCompleteListener<TResult> listener) {
        this.listener = listener;
        this.executor = executor;
    }

    @Override
    public final void cancel() {
        // The runnable holds this same lock. A cancel therefore either lands before its null
        // check, which suppresses the callback, or waits until the callback has returned.
        synchronized (lock) {
            listener = null;
        }
    }

    @Override
    public final void onComplete(Task<TResult> task) {
        executor.execute(new Runnable() {
            @Override
            public final void run() {
                synchronized (getLock(CompleteListener.this)) {
                    if (getListener(CompleteListener.this) != null) {
                        getListener(CompleteListener.this).onComplete(task);
                    }
                }
            }
        });
    }

    public static Object getLock(CompleteListener completeListener) {
        return completeListener.lock;
    }

    public static OnCompleteListener getListener(CompleteListener completeListener) {
        return completeListener.listener;
    }
}

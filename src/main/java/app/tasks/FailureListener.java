/*
 * Adapts an OnFailureListener: once a completed task is neither successful nor canceled, a
 * runnable is submitted to the executor. Under the private lock, the runnable passes
 * task.getException() to the callback, unless cancel() has cleared it first.
 */
package app.tasks;

import java.util.concurrent.Executor;

import taskapi.CancelableCompletionListener;
import taskapi.OnFailureListener;
import taskapi.Task;

public final class FailureListener<TResult> implements CancelableCompletionListener<TResult> {
    private final Object lock = new Object();
    private OnFailureListener listener;
    private Executor executor;

    public FailureListener(Executor executor, OnFailureListener listener) {
        this.listener = listener;
        this.executor = executor;
    }

    @Override
    public final void cancel() {
        synchronized (lock) {
            listener = null;
        }
    }

    @Override
    public final void onComplete(Task<TResult> task) {
        // For a TaskImpl, this branch covers only completion through setException. Successful and
        // canceled outcomes submit nothing.
        if (!task.isSuccessful() && !task.isCanceled()) {
            executor.execute(new Runnable() {
                @Override
                public final void run() {
                    synchronized(getLock(FailureListener.this)) {
                        if (getListener(FailureListener.this) != null) {
                            // The exception is read when the runnable runs on the executor, not
                            // when onComplete is called. A completed TaskImpl no longer changes
                            // its exception, so both reads give the same value.
                            getListener(FailureListener.this).onFailure(task.getException());
                        }

                    }
                }
            });
        }
    }

    public static Object getLock(FailureListener failureListener) {
        return failureListener.lock;
    }

    public static OnFailureListener getListener(FailureListener failureListener) {
        return failureListener.listener;
    }
}

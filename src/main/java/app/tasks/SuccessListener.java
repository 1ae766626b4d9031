/*
 * Adapts an OnSuccessListener: when the completed task is successful and not canceled, a runnable
 * is submitted to the executor. Under the private lock, the runnable passes task.getResult() to
 * the callback, unless cancel() cleared it first.
 */
package app.tasks;

import java.util.concurrent.Executor;

import taskapi.CancelableCompletionListener;
import taskapi.OnSuccessListener;
import taskapi.Task;

public final class SuccessListener<TResult> implements CancelableCompletionListener<TResult> {
    private final Object lock = new Object();
    private OnSuccessListener<TResult> listener;
    private Executor executor;

    public SuccessListener(Executor executor, OnSuccessListener<TResult> listener) {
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
        // Failed and canceled outcomes submit nothing, so the executor is not used for them.
        if (task.isSuccessful() && !task.isCanceled()) {
            executor.execute(new Runnable() {
                @Override
                public final void run() {
                    synchronized(getLock(SuccessListener.this)) {
                        if (getListener(SuccessListener.this) != null) {
                            // The result is read on the executor thread. For a successful
                            // TaskImpl, getResult returns the stored value without throwing,
                            // because no exception is stored.
                            getListener(SuccessListener.this).onSuccess(task.getResult());
                        }

                    }
                }
            });
        }
    }

    public static Object getLock(SuccessListener successListener) {
        return successListener.lock;
    }

    public static OnSuccessListener getListener(SuccessListener successListener) {
        return successListener.listener;
    }
}

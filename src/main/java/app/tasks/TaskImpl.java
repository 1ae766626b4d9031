/*
 * Implements a one-shot task whose outcome is a result, an exception or cancellation. setResult,
 * setException or trySetCanceled sets it, and the first call wins. Callbacks are wrapped in the
 * listener adapters and either queued or, once the task is complete, notified at once; completion
 * notifies the queue under the lock and then drops it. Continuation methods chain tasks by
 * creating a new TaskImpl and completing it from a listener on this task.
 */
package app.tasks;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;

import taskapi.Continuation;
import taskapi.OnCanceledListener;
import taskapi.OnCompleteListener;
import taskapi.OnFailureListener;
import taskapi.OnSuccessListener;
import taskapi.CancelableCompletionListener;
import taskapi.SuccessContinuation;
import taskapi.Task;
import taskapi.ExecutorProvider;

public final class TaskImpl<TResult> extends Task<TResult> {
    /**
     * Guards result, exception, completed and the listener list; its monitor is also notified on
     * completion.
     */
    private final Object lock = new Object();
    /**
     * Set to null by notifyListeners. This is safe because additions happen only while completed
     * is false, which is checked under the same lock.
     */
    private List<CancelableCompletionListener<TResult>> listeners = new ArrayList<>();
    private TResult result;
    private Exception exception;
    private boolean completed;
    /**
     * Volatile so isCanceled can read it without the lock. It is only written inside the lock,
     * together with completed.
     */
    private volatile boolean canceled;

    /** Queues the listener, or notifies it at once when the task is already complete. */
    private Task<TResult> addOrNotifyListener(CancelableCompletionListener<TResult> listener) {
        boolean isComplete;
        synchronized (lock) {
            isComplete = isComplete();
            if (!isComplete) {
                listeners.add(listener);
            }
        }
        // onComplete runs after the lock is released, so adapter code never runs while holding the
        // task lock. completed never reverts, so the decision made under the lock still holds.
        if (isComplete) {
            listener.onComplete(this);
        }
        return this;
    }

    private void notifyListeners() {
        synchronized (lock) {
            Iterator<CancelableCompletionListener<TResult>> it = listeners.iterator();
            while (it.hasNext()) {
                try {
                    // This runs with the lock held. The shown adapters only submit to their
                    // executors here, so the user callbacks run later on those executors.
                    it.next().onComplete(this);
                } catch (RuntimeException e) {
                    // A listener's exception escapes through whichever setter completed the task;
                    // checked exceptions are wrapped in RuntimeException.
                    throw e;
                } catch (Exception e2) {
                    throw new RuntimeException(e2);
                }
            }
            // Drops the queued adapters; later registrations take the immediate path in
            // addOrNotifyListener.
            listeners = null;
        }
    }

    @Override
    public final Task<TResult> addOnFailureListener(Executor executor, OnFailureListener listener) {
        return addOrNotifyListener(new FailureListener<>(executor, listener));
    }

    @Override
    public final Task<TResult> addOnCanceledListener(Activity activity, OnCanceledListener listener) {
        // Activity overloads always use the default executor. Registering with LifecycleFragment
        // means the activity's onStop cancels the adapter, which silences the callback if it has
        // not run yet.
        CanceledListener<TResult> canceledListener = new CanceledListener<>(ExecutorProvider.getDefaultExecutor(), listener);
        LifecycleFragment.registerListener(activity, canceledListener);
        return addOrNotifyListener(canceledListener);
    }

    @Override
    public final Task<TResult> addOnCanceledListener(OnCanceledListener onCanceledListener) {
        return addOnCanceledListener(ExecutorProvider.getDefaultExecutor(), onCanceledListener);
    }

    @Override
    public final Task<TResult> addOnCanceledListener(Executor executor, OnCanceledListener listener) {
        return addOrNotifyListener(new CanceledListener<>(executor, listener));
    }

    @Override
    public final Task<TResult> addOnCompleteListener(Activity activity, OnCompleteListener<TResult> listener) {
        CompleteListener<TResult> completeListener = new CompleteListener<>(ExecutorProvider.getDefaultExecutor(), listener);
        LifecycleFragment.registerListener(activity, completeListener);
        return addOrNotifyListener(completeListener);
    }

    @Override
    public final Task<TResult> addOnCompleteListener(Executor executor, OnCompleteListener<TResult> listener) {
        return addOrNotifyListener(new CompleteListener<>(executor, listener));
    }

    @Override
    public final Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        return addOnCompleteListener(ExecutorProvider.getDefaultExecutor(), listener);
    }

    @Override
    public final Task<TResult> addOnFailureListener(Activity activity, OnFailureListener listener) {
        FailureListener<TResult> failureListener = new FailureListener<>(ExecutorProvider.getDefaultExecutor(), listener);
        LifecycleFragment.registerListener(activity, failureListener);
        return addOrNotifyListener(failureListener);
    }

    @Override
    public final Task<TResult> addOnFailureListener(OnFailureListener listener) {
        return addOnFailureListener(ExecutorProvider.getDefaultExecutor(), listener);
    }

    @Override
    public final Task<TResult> addOnSuccessListener(Activity activity, OnSuccessListener<TResult> listener) {
        SuccessListener<TResult> successListener = new SuccessListener<>(ExecutorProvider.getDefaultExecutor(), listener);
        LifecycleFragment.registerListener(activity, successListener);
        return addOrNotifyListener(successListener);
    }

    @Override
    public final Task<TResult> addOnSuccessListener(OnSuccessListener<TResult> listener) {
        return addOnSuccessListener(ExecutorProvider.getDefaultExecutor(), listener);
    }

    @Override
    public final Task<TResult> addOnSuccessListener(Executor executor, OnSuccessListener<TResult> listener) {
        return addOrNotifyListener(new SuccessListener<>(executor, listener));
    }

    @Override
    public final <TContinuationResult> Task<TContinuationResult> continueWith(final Executor executor, final Continuation<TResult, TContinuationResult> continuation) {
        // The returned task is completed from a complete listener on this task, which runs on the
        // given executor.
        TaskImpl taskImpl = new TaskImpl();
        addOnCompleteListener(executor, new OnCompleteListener<TResult>() {
            @Override
            public final void onComplete(Task<TResult> task) {
                // A canceled source cancels the result task without calling the continuation. A
                // failed source still runs the continuation, which can inspect the failed task.
                if (task.isCanceled()) {
                    taskImpl.trySetCanceled();
                    return;
                }
                // The continuation's return value becomes the result; anything it throws becomes
                // the exception.
                try {
                    taskImpl.setResult(continuation.then(task));
                } catch (Exception e) {
                    taskImpl.setException(e);
                }
            }
        });
        return taskImpl;
    }

    @Override
    public final <TContinuationResult> Task<TContinuationResult> continueWith(Continuation<TResult, TContinuationResult> continuation) {
        return continueWith(ExecutorProvider.getDefaultExecutor(), continuation);
    }

    @Override
    public final <TContinuationResult> Task<TContinuationResult> continueWithTask(Continuation<TResult, Task<TContinuationResult>> continuation) {
        return continueWithTask(ExecutorProvider.getDefaultExecutor(), continuation);
    }

    @Override
    public final <TContinuationResult> Task<TContinuationResult> continueWithTask(final Executor executor, final Continuation<TResult, Task<TContinuationResult>> continuation) {
        TaskImpl taskImpl = new TaskImpl();
        addOnCompleteListener(executor, new OnCompleteListener<TResult>() {
            @Override
            public final void onComplete(Task<TResult> task) {
                Task apply;
                try {
                    // Unlike continueWith, the continuation is called for canceled sources too,
                    // and the task it returns decides the outcome.
                    apply = continuation.then(task);
                } catch (Exception e) {
                    taskImpl.setException(e);
                    return;
                }
                if (apply == null) {
                    // A null return is turned into a NullPointerException outcome, so the returned
                    // task still completes.
                    taskImpl.setException(new NullPointerException("Continuation returned null"));
                } else {
                    // This inner listener uses the default executor, not the caller's. It copies
                    // success, then cancellation, then failure onto the returned task, in that
                    // order of checks.
                    apply.addOnCompleteListener(new OnCompleteListener<TContinuationResult>() {
                        @Override
                        public final void onComplete(Task<TContinuationResult> task) {
                            if (task.isSuccessful()) {
                                taskImpl.setResult(task.getResult());
                            } else if (task.isCanceled()) {
                                taskImpl.trySetCanceled();
                            } else {
                                taskImpl.setException(task.getException());
                            }
                        }
                    });
                }
            }
        });
        return taskImpl;
    }

    @Override
    public final TResult getResult() {
        synchronized (lock) {
            // Only a stored exception makes this throw, wrapped in RuntimeException. It does not
            // wait: a canceled or unfinished task returns result, which stays null unless
            // setResult ran.
            if (exception != null) {
                throw new RuntimeException(exception);
            }
            return result;
        }
    }

    @Override
    public final Exception getException() {
        Exception exception2;
        synchronized (lock) {
            exception2 = exception;
        }
        return exception2;
    }

    @Override
    public final <E extends Throwable> TResult getResult(Class<E> cls) throws E {
        synchronized (lock) {
            if (cls != null) {
                // isInstance is false for a null exception. A matching type rethrows the stored
                // exception itself: getResult(IOException.class) throws a stored IOException as
                // is, but wraps a stored IllegalStateException.
                if (cls.isInstance(exception)) {
                    throw cls.cast(exception);
                }
            }
            if (exception == null) {
                return result;
            } else {
                throw new RuntimeException(exception);
            }
        }
    }

    @Override
    public final <TContinuationResult> Task<TContinuationResult> onSuccessTask(Executor executor, final SuccessContinuation<TResult, TContinuationResult> successContinuation) {
        final TaskImpl taskImpl = new TaskImpl();
        // Success runs the continuation on the given executor, while failure and cancellation are
        // forwarded by two more listeners on the default executor. The three adapters' conditions
        // exclude each other, so exactly one of them fires.
        addOnSuccessListener(executor, new OnSuccessListener<TResult>() {
            @Override
            public final void onSuccess(TResult result) {
                Task then;
                try {
                    then = successContinuation.then(result);
                } catch (Exception e) {
                    taskImpl.setException(e);
                    return;
                }
                if (then == null) {
                    taskImpl.setException(new NullPointerException("SuccessContinuation returned null"));
                } else {
                    then.addOnCompleteListener(new OnCompleteListener<TContinuationResult>() {
                        @Override
                        public final void onComplete(Task<TContinuationResult> task) {
                            if (task.isSuccessful()) {
                                taskImpl.setResult(task.getResult());
                            } else if (task.isCanceled()) {
                                taskImpl.trySetCanceled();
                            } else {
                                taskImpl.setException(task.getException());
                            }
                        }
                    });
                }
            }
        });
        addOnFailureListener(new OnFailureListener() {
            @Override
            public final void onFailure(Exception exc) {
                taskImpl.setException(exc);
            }
        });
        addOnCanceledListener(new OnCanceledListener() {
            @Override
            public final void onCanceled() {
                taskImpl.trySetCanceled();
            }
        });
        return taskImpl;
    }

    @Override
    public final boolean isComplete() {
        boolean complete;
        synchronized (lock) {
            complete = completed;
        }
        return complete;
    }

    @Override
    public final boolean isCanceled() {
        return canceled;
    }

    @Override
    public final boolean isSuccessful() {
        boolean successful;
        synchronized (lock) {
            // Success means completed, not canceled, and no stored exception, so an unfinished
            // task reports false.
            successful = completed && !isCanceled() && exception == null;
        }
        return successful;
    }

    @Override
    public final <TContinuationResult> Task<TContinuationResult> onSuccessTask(SuccessContinuation<TResult, TContinuationResult> successContinuation) {
        return onSuccessTask(ExecutorProvider.getDefaultExecutor(), successContinuation);
    }

    public final void setException(Exception exc) {
        synchronized (lock) {
            // Only the first completing call takes effect; a later setResult, setException or
            // trySetCanceled leaves the outcome unchanged.
            if (!completed) {
                completed = true;
                exception = exc;
                // Wakes threads blocked in wait() on the lock; they resume only after this block
                // releases it.
                lock.notifyAll();
                notifyListeners();
            }
        }
    }

    public final void setResult(TResult tresult) {
        synchronized (lock) {
            if (!completed) {
                completed = true;
                result = tresult;
                lock.notifyAll();
                notifyListeners();
            }
        }
    }

    public final boolean trySetCanceled() {
        synchronized (lock) {
            if (completed) {
                // Returns whether this call completed the task; false means an earlier outcome
                // stands.
                return false;
            }
            completed = true;
            canceled = true;
            lock.notifyAll();
            notifyListeners();
            return true;
        }
    }
}

/*
 * Static helpers for building and combining taskapi Task objects. forResult and callOn complete a
 * TaskCompletionSource either immediately or from an executor. whenAll registers one shared
 * PlayCallback on every input task for success, failure and cancellation. whenAllResults and
 * allTasks chain a continuation on that combined task to gather the results or the tasks
 * themselves.
 */
package app.tasks;

import android.os.Looper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

import taskapi.Continuation;
import taskapi.ExecutorProvider;
import taskapi.OnCanceledListener;
import taskapi.OnFailureListener;
import taskapi.OnSuccessListener;
import taskapi.Task;
import taskapi.TaskCompletionSource;

public final class Tasks {

    public static <TResult> TResult await(Task<TResult> task) throws ExecutionException {
        // Reads the task's current state without waiting: a successful task yields its result, and
        // anything else is wrapped in ExecutionException with the task's exception as cause.
        if (task.isSuccessful()) {
            return task.getResult();
        }
        throw new ExecutionException(task.getException());
    }

    public static <TResult> Task<List<TResult>> whenAllResults(Collection<? extends Task<?>> tasks) {
        return whenAll(tasks).continueWith(new Continuation<Void, List<TResult>>() {
            @Override
            public List<TResult> then(Task<Void> ctx) throws Exception {
                List<TResult> list = new ArrayList<TResult>();
                // Results come back in the collection's iteration order; the cast to TResult is
                // unchecked, so a mismatched type surfaces only where the caller uses an element.
                for (Task<?> task : tasks) {
                    list.add((TResult) task.getResult());
                }
                return list;
            }
        });
    }

    public static Task<List<Task<?>>> allTasks(Collection<? extends Task<?>> tasks) {
        return whenAll(tasks).continueWith(new Continuation<Void, List<Task<?>>>() {
            @Override
            public List<Task<?>> then(Task<Void> ctx) throws Exception {
                List<Task<?>> list = new ArrayList<Task<?>>(tasks.size());
                list.addAll(tasks);
                return list;
            }
        });
    }

    public final <TResult> Task<TResult> callOn(Executor executor, final Callable<TResult> callable) {
        final TaskCompletionSource<TResult> source = new TaskCompletionSource<>();
        try {
            // Failures from the callable and from execute itself, such as a rejected submission,
            // both become the task's exception instead of being thrown to the caller.
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        source.setResult(callable.call());
                    } catch (Exception e) {
                        source.setException(e);
                    }
                }
            });
        } catch (Exception e) {
            source.setException(e);
        }
        return source.getTask();
    }

    public static Task<Void> whenAll(Collection<? extends Task<?>> tasks) {
        // An empty collection gives an already completed task with a null result.
        if (tasks.isEmpty()) {
            return forResult((Void) null);
        } else {
            // All elements are checked before any listener is attached, so a null entry throws
            // NullPointerException and leaves the other tasks untouched.
            for (Task<?> task : tasks) {
                Objects.requireNonNull(task, "task can not is null");
            }
            TaskImpl<Void> taskImpl = new TaskImpl<>();
            PlayCallback playCallback = new PlayCallback(tasks.size(), taskImpl);
            for (Task<?> task : tasks) {
                task.addOnSuccessListener(ExecutorProvider.getDefaultExecutor(), playCallback);
                task.addOnFailureListener(ExecutorProvider.getDefaultExecutor(), playCallback);
                task.addOnCanceledListener(ExecutorProvider.getDefaultExecutor(), playCallback);
            }
            return taskImpl;
        }
    }


    public static void assertNotOnMainThread(String str) {
        // myLooper is null on threads without a Looper, so those pass; only the main thread
        // throws.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException(str);
        }
    }

    public static <TResult> Task<TResult> forResult(TResult result) {
        TaskCompletionSource<TResult> source = new TaskCompletionSource<>();
        source.setResult(result);
        return source.getTask();
    }

    public static final class BlockingTaskListener<TResult> implements OnSuccessListener<TResult>, OnFailureListener, OnCanceledListener {
        /**
         * With a count of one, whichever of success, failure or cancellation arrives first
         * releases any thread waiting on the latch; later calls change nothing.
         */
        public final CountDownLatch latch = new CountDownLatch(1);

        @Override
        public final void onSuccess(TResult tresult) {
            latch.countDown();
        }

        @Override
        public final void onFailure(Exception e) {
            latch.countDown();
        }

        @Override
        public final void onCanceled() {
            latch.countDown();
        }
    }

}

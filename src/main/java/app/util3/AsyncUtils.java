/*
 * Helpers for running RxJava work off the main thread and other background chores. Upstream work
 * runs on the IO scheduler and results come back on the Android main thread. A failing source can
 * be resubscribed a bounded number of times: RetryBuilder keeps the scheduled source, the caller's
 * observer and an attempt counter, and the internal observer made for each attempt reads that
 * shared state to decide between another attempt and passing the error on. Other helpers post
 * runnables to the main looper and run a computation on a new thread with a time limit.
 */
package app.util3;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeoutException;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observable;
import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;



import io.reactivex.schedulers.Schedulers;

import io.reactivex.functions.Function;

public class AsyncUtils {
    /**
     * With no observer, every value and the last attempt's error are dropped, so this only repeats
     * the work until it succeeds or the attempts run out.
     */
    public static void retry(Observable<?> observable, int... retryCount) {
        retry(observable, null, retryCount);
    }

    /**
     * Only the first count is read, and a count of 1 or less, or none at all, means a single
     * attempt. For example, retry(obs, cb, 3) subscribes up to three times, while retry(obs, cb,
     * 0) subscribes once.
     */
    public static void retry(Observable<?> upstream, Observer<?> resultCallback, int... retryCount) {
        int count = 1;
        if (retryCount.length != 0 && retryCount[0] > 1) {
            count = retryCount[0];
        }
        // wrapErrors is applied before RetryBuilder adds its schedulers, so an exception thrown
        // while subscribing becomes an onError that can trigger another attempt.
        RetryBuilder.subscribe(RetryBuilder.of(wrapErrors(upstream)).setObserver(resultCallback).setRetryCount(count));
    }

    // Exceptions thrown while subscribing are passed to the observer's onError instead of the caller.
    private static Observable wrapErrors(Observable upstream) {
        return upstream.compose(new ObservableTransformer() {
            @Override
            public ObservableSource apply(Observable upstream2) {
                return new ObservableSource() {
                    @Override
                    public void subscribe(Observer observer) {
                        try {
                            upstream2.subscribe(observer);
                        } catch (Throwable e) {
                            observer.onError(e);
                        }
                    }
                };
            }
        });
    }

    /**
     * Only the first delay is read; with none, the runnable runs about 3000 ms later on the main
     * thread. No handle is returned, so the post cannot be removed through this method.
     */
    public static void postDelayed(Runnable r, long... delayMillis) {
        long delay = delayMillis.length == 0 ? 3000L : delayMillis[0];
        new Handler(Looper.getMainLooper()).postDelayed(r, delay);
    }

    /**
     * Adapter that hands each value to onValue and ignores subscription, errors and completion, so
     * any failure that reaches it goes unnoticed.
     */
    public static abstract class SimpleObserver implements Observer {
        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(Object t) {
            onValue(t);
        }

        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onComplete() {
        }

        public abstract void onValue(Object t);
    }

    /**
     * Every attempt's internal observer reads retryCount and observer from this instance, so
     * changes to them affect the attempts that follow.
     */
    public static class RetryBuilder {
        private int retryCount;
        private Observer observer;
        private Observable source;

        private RetryBuilder(Observable<?> source) {
            this.source = source;
        }

        public static RetryBuilder of(Observable<?> source) {
            return prepare(source);
        }

        private static RetryBuilder prepare(Observable<?> originSource) {
            // The scheduling is fixed once here. Each resubscription therefore reruns the upstream
            // on an IO thread and delivers its callbacks on the main thread.
            Observable<?> source = originSource.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            return new RetryBuilder(source);
        }

        public static void retry(RetryBuilder b) {
            b.retryOnce();
        }

        /**
         * The count is decremented before resubscribing, so retryCount stays equal to the attempts
         * left, including the new one.
         */
        private void retryOnce() {
            this.retryCount--;
            Observable rxObservable = this.source;
            Observer createRetryObserver = createRetryObserver();
            rxObservable.subscribe(createRetryObserver);
        }

        private Observer createRetryObserver() {
            // Each attempt gets a fresh observer bound to this builder. It forwards values and the
            // last error, so the caller's observer never receives onComplete.
            return new Observer() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                // Resubscribes while more than one attempt is left.
                @Override
                public void onError(Throwable th) {
                    // retryCount is the number of attempts still allowed, counting the current
                    // one. The first subscription does not decrement it. A count of 3 runs
                    // attempts with 3, 2 and 1 left, and an error at 1 is passed to the caller's
                    // observer.
                    if (RetryBuilder.getRetryCount(RetryBuilder.this) > 1) {
                        RetryBuilder.retry(RetryBuilder.this);
                    } else if (RetryBuilder.getObserver(RetryBuilder.this) != null) {
                        RetryBuilder.getObserver(RetryBuilder.this).onError(th);
                    }
                }

                @Override
                @SuppressWarnings("unchecked")
                public void onNext(Object t) {
                    // Values are forwarded as soon as they arrive. Values emitted by an attempt
                    // that later fails have therefore already reached the caller, and a retried
                    // source can deliver the same values again.
                    if (RetryBuilder.getObserver(RetryBuilder.this) != null) {
                        RetryBuilder.getObserver(RetryBuilder.this).onNext(t);
                    }
                }

                @Override
                public void onComplete() {

                }
            };
        }

        public RetryBuilder setRetryCount(int count) {
            this.retryCount = count;
            return this;
        }

        public RetryBuilder setObserver(Observer observer) {
            this.observer = observer;
            return this;
        }

        public static Observer getObserver(RetryBuilder b) {
            return b.observer;
        }

        public static int getRetryCount(RetryBuilder b) {
            return b.retryCount;
        }

        @SuppressWarnings("unchecked")
        public static void subscribe(RetryBuilder b) {
            b.subscribeSource();
        }

        /**
         * First attempt. Unlike retryOnce, it leaves retryCount unchanged.
         */
        private void subscribeSource() {
            Observable rxObservable = this.source;
            Observer createRetryObserver = createRetryObserver();
            rxObservable.subscribe(createRetryObserver);
        }
    }

    /**
     * The callable runs on an IO thread, every callback reaches observer on the main thread, and
     * an exception thrown while subscribing arrives as onError.
     */
    public static <T> void subscribeAsync(Observer<T> observer, ObservableOnSubscribe<T> callable) {
        wrapErrors(Observable.create(callable)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * Result holder for runWithTimeout. done is set only after compute returns normally, so a
     * compute that throws leaves it false.
     */
    public static abstract class ComputeTask<T> implements Runnable {
        private boolean done;
        public T result;

        public abstract T compute();

        public static boolean isDone(ComputeTask t) {
            return t.done;
        }

        public T getResult() {
            return this.result;
        }

        public void setResult(T result) {
            this.result = result;
        }

        @Override // java.lang.Runnable
        public void run() {
            setResult(compute());
            this.done = true;
        }
    }

    /**
     * Waits up to the first timeout value in milliseconds (2000 when none is given) for a new
     * thread running the task. If compute throws, the thread ends early with done still false, and
     * this is also reported as a timeout. On timeout the thread is not interrupted and keeps
     * computing.
     */
    public static <T> ComputeTask<T> runWithTimeout(ComputeTask<T> computeTask, int... timeouts) throws TimeoutException {
        int timeout = 2000;
        if (timeouts.length > 0) {
            timeout = timeouts[0];
        }
        Thread t = new Thread(computeTask);
        t.start();
        try {
            t.join(timeout);
            if (!ComputeTask.isDone(computeTask)) {
                throw new TimeoutException();
            }
            return computeTask;
        } catch (Throwable e) {
            throw new TimeoutException();
        }
    }

    /**
     * subscribeOn covers the whole chain, so mapFunction also runs on the IO thread. An exception
     * it throws reaches observer as onError on the main thread.
     */
    public static <T, R> void subscribeMapped(Observer<R> observer, ObservableOnSubscribe<T> callable, Function<T, R> mapFunction) {
        wrapErrors(Observable.create(callable)).map(mapFunction).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }
}

/*
 * Shared transformer that keeps subscription, unsubscription and delivery all on the io scheduler,
 * so observers run off the main thread; the getter returns the same instance.
 */
package app.rx;

import io.reactivex.ObservableTransformer;

import io.reactivex.schedulers.Schedulers;

public class SchedulerTransformers {

    public static final ObservableTransformer mainTransformer = upstream ->
            upstream
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(Schedulers.io());

    public static <T> ObservableTransformer<T, T> getMainTransformer() {
        return mainTransformer;
    }
}

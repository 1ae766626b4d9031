package app.rx;

import app.reactive.StreamTransformer;

import app.schedulers.SchedulerProvider;

public class SchedulerTransformers {

    /**
     * Subscription, disposal and delivery all stay on the background scheduler, so observers must
     * not touch views.
     */
    public static final StreamTransformer mainTransformer = upstream ->
            upstream
            .subscribeOn(SchedulerProvider.background())
            .unsubscribeOn(SchedulerProvider.background())
            .observeOn(SchedulerProvider.background());

    public static <T> StreamTransformer<T, T> getMainTransformer() {
        return mainTransformer;
    }
}

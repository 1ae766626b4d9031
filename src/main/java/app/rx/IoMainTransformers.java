package app.rx;

import app.reactive.StreamTransformer;

import app.mainthread.UiSchedulerProvider;

import app.schedulers.SchedulerProvider;

public class IoMainTransformers {

    /**
     * Subscribing and disposal run on the background scheduler, and results are delivered on the
     * main thread.
     */
    public static final StreamTransformer ioMainTransformer = upstream ->
            upstream.subscribeOn(SchedulerProvider.background())
                    .unsubscribeOn(SchedulerProvider.background())
                    .observeOn(UiSchedulerProvider.mainThread());


    /**
     * One shared raw instance is cast to whatever element type the caller needs.
     */
    public static <T> StreamTransformer<T, T> getIoMainTransformer() {
        return ioMainTransformer;
    }
}

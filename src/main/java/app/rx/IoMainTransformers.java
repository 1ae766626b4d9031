/*
 * Shared transformer that subscribes and unsubscribes on the io scheduler and delivers results on
 * the Android main thread; the generic getter returns that same raw instance, cast to the caller's
 * type.
 */
package app.rx;

import io.reactivex.ObservableTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

public class IoMainTransformers {

    public static final ObservableTransformer ioMainTransformer = upstream ->
            upstream.subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());


    public static <T> ObservableTransformer<T, T> getIoMainTransformer() {
        return ioMainTransformer;
    }
}

/*
 * Clears Glide's disk cache on an IO thread, polls ImageUtils.getCacheSize until it reports at
 * most 1 MB or ten polls have run, then reports an empty string to the observer on the main
 * thread. Exceptions thrown while clearing or measuring reach the observer as an ApiException with
 * code -9.
 */
package app.net.api;

import android.os.SystemClock;

import com.telvavan.yindui.base.application.App;
import com.telvavan.yindui.base.request.exception.ApiException;

import app.callback.ApiObserver;
import app.callback3.StringCallbacks;
import com.bumptech.glide.Glide;
import app.util3.ImageUtils;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.functions.Consumer;

/**
 * Clears the image disk cache, then waits briefly for the cache size to drop before reporting
 * success.
 */
public class ClearCacheTask implements StringCallbacks.Loader {
    @Override
    public void loadString(ApiObserver<String> observer) {
        // subscribeOn(Schedulers.io()) is needed because Glide's clearDiskCache must not run on
        // the main thread, and the loop below sleeps.
        Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                        // start clear cache
                        Glide.get(App.appContext).clearDiskCache();
                        // Measured right after clearing; if already at or under 1 MB the loop is
                        // skipped and success is reported without any sleep.
                        long size = ImageUtils.getCacheSize();
                        int tryCount = 0;

                        // wait until the cache is below 1 MB, at most 10 tries
                        while (size > 1024 * 1024 && tryCount < 10) {
                            size = ImageUtils.getCacheSize();
                            tryCount++;
                            // Each pass measures and then sleeps 500 ms, so the worst case is ten
                            // measurements and 5 seconds of sleep; success is reported even if the
                            // cache is still above 1 MB.
                            SystemClock.sleep(500L);
                        }

                        // The value carries no content; the empty string only signals that
                        // clearing finished.
                        emitter.onNext("");
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {

                    @Override
                    public void accept(String result) throws Exception {
                        // Delivered on the main thread because of observeOn.
                        observer.onSuccess(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        observer.onApiError(new ApiException(-9, throwable.getMessage()));
                    }
                });
    }
}

/*
 * Turns clicks on an Android View into an RxJava stream and passes only the first click in each
 * time window to a Consumer. clicks and clicksWithCallback both use a one-second window through
 * throttleClicks, which returns the Disposable that ends delivery.
 */
package app.util3;

import android.view.View;

import androidx.annotation.NonNull;

import java.util.concurrent.TimeUnit;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observable;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Consumer;

/**
 * 点击节流工具，统一处理按钮防连点逻辑。
 */
public class ClickUtils {

    /**
     * Window used by clicks and clicksWithCallback, so a tap within 1000 ms after an accepted tap
     * is dropped.
     */
    private static final int DEBOUNCE_MILLIS = 1000;

    public static Disposable clicks(@NonNull final View view, Consumer<View> consumer) {
        return throttleClicks(view, consumer, DEBOUNCE_MILLIS);
    }

    /**
     * Subscribing sets the view's click listener, which replaces any listener set on it earlier.
     * throttleFirst passes one click and then ignores the rest until millis have passed: with
     * 1000, taps at 0, 400 and 1100 ms deliver the first and the third.
     */
    public static Disposable throttleClicks(@NonNull final View view, Consumer<View> consumer, int millis) {
        return Observable.create(new ObservableOnSubscribe<View>() {
                    @Override
                    public void subscribe(final ObservableEmitter<View> emitter) {
                        final View.OnClickListener listener = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Once the Disposable is disposed, taps still reach this listener
                                // but are no longer emitted.
                                if (!emitter.isDisposed()) {
                                    emitter.onNext(view);
                                }
                            }
                        };
                        view.setOnClickListener(listener);
                    }
                })
                .throttleFirst(millis, TimeUnit.MILLISECONDS)
                .subscribe(consumer);
    }

    public static Disposable clicksWithCallback(@NonNull final View view, Consumer<View> consumer, YouthModeGuard.RestrictedConsumer callback) {
        return throttleClicks(view, YouthModeGuard.create(consumer, callback), DEBOUNCE_MILLIS);
    }
}

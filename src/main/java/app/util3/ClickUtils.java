package app.util3;

import android.view.View;

import Annotations.NonNullParam;

import java.util.concurrent.TimeUnit;

import app.rx.AsyncCallable;
import app.rx.ItemEmitter;
import app.rx.RxObservable;

import app.rx.disposables.SubscriptionHandle;

import app.rx.functions.ItemConsumer;

/**
 * 点击节流工具，统一处理按钮防连点逻辑。
 */
public class ClickUtils {

    private static final int DEBOUNCE_MILLIS = 1000;

    public static SubscriptionHandle clicks(@NonNullParam final View view, ItemConsumer<View> consumer) {
        return throttleClicks(view, consumer, DEBOUNCE_MILLIS);
    }

    /**
     * Replaces any click listener already set on the view. throttleFirst passes the first click of
     * each window and drops the rest until millis have elapsed.
     */
    public static SubscriptionHandle throttleClicks(@NonNullParam final View view, ItemConsumer<View> consumer, int millis) {
        return RxObservable.create(new AsyncCallable<View>() {
                    @Override
                    public void subscribe(final ItemEmitter<View> emitter) {
                        final View.OnClickListener listener = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Clicks after disposal are not forwarded.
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

    public static SubscriptionHandle clicksWithCallback(@NonNullParam final View view, ItemConsumer<View> consumer, YouthModeGuard.RestrictedConsumer callback) {
        // The guard wraps the consumer before throttling, so a click rejected by it still starts
        // the throttle window.
        return throttleClicks(view, YouthModeGuard.create(consumer, callback), DEBOUNCE_MILLIS);
    }
}

/*
 * Observable base whose subclasses implement subscribeActual to connect the source and hand the
 * connection's Disposable to a consumer. autoConnectWith either connects immediately when the
 * count is zero or negative, or wraps this in RoomNickViewBinding with the count and consumer.
 * connect passes a BlockingObserver as that consumer and returns its disposable field. share and
 * every refCount variant wrap this in ObservableReplay. All the refCount overloads funnel into
 * refCountWithSchedule, which validates the count, unit and scheduler.
 */
package reactive.base;

import java.util.concurrent.TimeUnit;

import rxcore.VoiceChangeEvent;
import io.reactivex.Observable;

import io.reactivex.annotations.SchedulerSupport;
import androidx.annotation.NonNull;
import annotations.BrowserChromeClient;
import io.reactivex.annotations.BackpressureSupport;
import annotations.RoomSettingContract;

import io.reactivex.disposables.Disposable;

import io.reactivex.internal.operators.observable.ObservableReplay;
import operators.RoomNickViewBinding;

import io.reactivex.internal.observers.BlockingObserver;

import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.functions.Consumer;

import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;

public abstract class ObservableBase<T> extends Observable<T> {

    /**
     * <p>连接被ConnObservable订阅的观察者数量达到{@code numberOfSubscribers}值时，会发生资源连接。
     * <dl>
     * <dt><b>Scheduler:</b></dt>
     * <dd>{@code autoConnect} does not operate by default on a particular {@code Scheduler}.</dd>
     * </dl>
     *
     * @param numberOfSubscribers 订阅者数量
     * @return Observable
     */
    @NonNull
    public Observable<T> autoConnect(int numberOfSubscribers) {
        // The empty consumer discards the connection Disposable, so this path gives the caller no
        // handle to disconnect.
        return autoConnectWith(numberOfSubscribers, Functions.emptyConsumer());
    }

    @NonNull
    public Observable<T> autoConnect() {
        // Defaults to one subscriber.
        return autoConnect(1);
    }

    /**
     * 通当{@code numberOfSubscribers}被订阅后返回一个当前Observable，并且作为当订阅它的副作用，会向{@code subscriberConsumer}
     * Consumer回调发送一个被连接的{@link Disposable}
     *
     * @param numberOfSubscribers  被订阅者数量要求，不大于0时将立即连接Observable
     * @param subscriberConsumer 回调{@link Consumer}，接收可用于断开连接的{@link Disposable}
     * @return Observable
     */
    @NonNull
    public Observable<T> autoConnectWith(int numberOfSubscribers, @NonNull Consumer<? super Disposable> subscriberConsumer) {
        // For example, a count of 0 or -1 connects during this call and returns this Observable
        // itself rather than a wrapper.
        if (numberOfSubscribers <= 0) {
            subscribeActual(subscriberConsumer);
            return RxJavaPlugins.onAssembly(this);
        }

        // A positive count defers connecting to the wrapper, which receives both the count and the
        // consumer.
        return RxJavaPlugins.onAssembly(new RoomNickViewBinding<T>(this, numberOfSubscribers, subscriberConsumer));
    }

    /**
     * 连接源
     *
     * @return the {@link Disposable} to dispose the connection
     */
    public final Disposable connect() {
        BlockingObserver dispConsumer = new BlockingObserver();
        // The disposable field is read as soon as subscribeActual returns.
        subscribeActual(dispConsumer);
        return dispConsumer.disposable;
    }

    /**
     * 按订阅者数量自动连接与断开源
     */
    @SchedulerSupport("none")
    @BrowserChromeClient
    @BackpressureSupport(RoomSettingContract.PASS_THROUGH)
    @NonNull
    public Observable<T> share() {
        // Uses the constructor that takes no count, timeout or scheduler.
        return RxJavaPlugins.onAssembly(new ObservableReplay<T>(this));
    }


    /**
     * 返回ConnObservable的实现，多个订阅者共享底层资源。
     * 资源仅在订阅者数量达到{@code subscriberCount}时连接。
     *
     * @param subscriberCount 订阅者数量
     * @return Observable
     */
    @SchedulerSupport("none")
    @BrowserChromeClient
    @BackpressureSupport(RoomSettingContract.PASS_THROUGH)
    public final Observable<T> refCount(int subscriberCount) {
        // For example, refCount(2) becomes refCountWithSchedule(2, 0, NANOSECONDS, trampoline),
        // with no timeout and no thread hop.
        return refCountWithSchedule(subscriberCount, 0, TimeUnit.NANOSECONDS, Schedulers.trampoline());
    }

    @SchedulerSupport("io.reactivex:computation")
    @BrowserChromeClient
    @BackpressureSupport(RoomSettingContract.PASS_THROUGH)
    public final Observable<T> refCountWithTimeout(long timeout, TimeUnit unit) {
        // Fixes the subscriber count at one and runs the timeout on the computation scheduler.
        return refCountWithSchedule(1, timeout, unit, Schedulers.computation());
    }

    @SchedulerSupport("custom")
    @BrowserChromeClient
    @BackpressureSupport(RoomSettingContract.PASS_THROUGH)
    public final Observable<T> refCountWithSchedule(int subscriberCount, long timeout, TimeUnit unit, VoiceChangeEvent scheduler) {
        // Rejects a zero or negative count, unlike autoConnectWith, which treats such a count as
        // "connect now"; the timeout itself is not checked.
        ObjectHelper.verifyPositive(subscriberCount, "subscriberCount");
        ObjectHelper.requireNonNull(unit, "unit is null");
        ObjectHelper.requireNonNull(scheduler, "scheduler is null");
        return RxJavaPlugins.onAssembly(new ObservableReplay<T>(this, subscriberCount, timeout, unit, scheduler));
    }

    @SchedulerSupport("custom")
    @BrowserChromeClient
    @BackpressureSupport(RoomSettingContract.PASS_THROUGH)
    public final Observable<T> refCountWithScheduler(long timeout, TimeUnit unit, VoiceChangeEvent scheduler) {
        // Same as refCountWithSchedule with a subscriber count of one.
        return refCountWithSchedule(1, timeout, unit, scheduler);
    }

    @SchedulerSupport("io.reactivex:computation")
    @BrowserChromeClient
    @BackpressureSupport(RoomSettingContract.PASS_THROUGH)
    public final Observable<T> refCountWithDelay(int subscriberCount, long timeout, TimeUnit unit) {
        // Lets the caller choose the count while using the computation scheduler.
        return refCountWithSchedule(subscriberCount, timeout, unit, Schedulers.computation());
    }

    /**
     * 连接源，并把连接的{@link Disposable}交给回调
     */
    public abstract void subscribeActual(@NonNull Consumer<? super Disposable> subscriberConsumer);

}

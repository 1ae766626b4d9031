/*
 * Observable base carrying a fixed, possibly null value, set once at construction and readable
 * through the final field or getValue.
 */
package reactive.base;

import io.reactivex.Observable;

import androidx.annotation.Nullable;

/**
 * 带有固定值的Observable
 */
public abstract class ValueObservable<K, T> extends Observable<T> {

    public final K value;

    public ValueObservable(@Nullable K value) {
        this.value = value;
    }

    /**
     * 获取值
     */
    @Nullable
    public K getValue() {
        return value;
    }

}

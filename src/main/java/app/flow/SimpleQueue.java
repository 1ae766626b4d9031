/*
 * Minimal queue contract: offer non-null items, poll possibly null or throwing, test emptiness,
 * clear, compare two items.
 */
package app.flow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 简单队列
 */
public interface SimpleQueue<T> {

    boolean offer(@NonNull T t);

    @Nullable
    T poll() throws Exception;

    boolean isEmpty();

    void clear();

    boolean equalsItems(@NonNull T value1, @NonNull T value2);

}

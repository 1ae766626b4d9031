/*
 * SimpleQueue whose poll() drops the checked exception and may return null.
 */
package app.flow;

import androidx.annotation.Nullable;

/**
 * poll()不抛出受检异常的队列
 */
public interface PollableQueue<T> extends SimpleQueue<T> {

    @Override
    @Nullable
    T poll();
}

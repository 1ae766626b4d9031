/*
 * Callable whose call() declares no checked exception, so callers needn't catch.
 */
package app.flow;

import java.util.concurrent.Callable;

/**
 * 带返回值的Runnable
 */
public interface CallableTask<T> extends Callable<T> {

    @Override
    T call();

}

/*
 * Joins StateQueue's state codes and queue methods with Disposable in one type.
 */
package app.flow;

import disposables.Disposable;

public interface ObjectQueue<T> extends StateQueue<T>, Disposable {
}

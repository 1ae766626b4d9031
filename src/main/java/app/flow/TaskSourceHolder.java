/*
 * Exposes a TaskSource of T through source().
 */
package app.flow;

import reactive.TaskSource;

public interface TaskSourceHolder<T> {

    TaskSource<T> source();
}

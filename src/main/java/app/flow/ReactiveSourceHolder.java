/*
 * Exposes a ReactiveSource of T through source().
 */
package app.flow;

import streams.ReactiveSource;

public interface ReactiveSourceHolder<T> {

    ReactiveSource<T> source();
}

/*
 * Exposes a ValueSource of T through source().
 */
package app.flow;

import reactive.ValueSource;

public interface ValueSourceHolder<T> {

    ValueSource<T> source();
}

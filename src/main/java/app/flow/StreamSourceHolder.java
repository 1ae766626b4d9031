/*
 * Exposes a StreamSource of T through source().
 */
package app.flow;

import reactive.StreamSource;

public interface StreamSourceHolder<T> {

    StreamSource<T> source();
}

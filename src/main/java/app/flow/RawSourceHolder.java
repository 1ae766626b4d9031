/*
 * Exposes an untyped RawSource through source().
 */
package app.flow;

import reactive.RawSource;

public interface RawSourceHolder {

    RawSource source();
}

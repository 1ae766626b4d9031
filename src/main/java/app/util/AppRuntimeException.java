package app.util;

import Annotations.Nullable;

/**
 * Unchecked exception whose message may be null.
 */
public final class AppRuntimeException extends RuntimeException {

    public AppRuntimeException(@Nullable String message) {
        super(message);
    }
}

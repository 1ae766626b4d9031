package app.util;

import Annotations.Nullable;

import java.io.IOException;

/**
 * Checked IOException subtype whose message may be null.
 */
public final class AppIOException extends IOException {
    public AppIOException(@Nullable String message) {
        super(message);
    }
}

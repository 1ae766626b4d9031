/*
 * IOException subclass that carries only a message, which may be null.
 */
package app.util;

import androidx.annotation.Nullable;

import java.io.IOException;

public final class AppIOException extends IOException {
    public AppIOException(@Nullable String message) {
        super(message);
    }
}

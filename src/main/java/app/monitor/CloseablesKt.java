package app.monitor;

import java.io.Closeable;
import java.io.IOException;

import kotlin.Metadata;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Closeable extension
 */
@Metadata(
        mv = {1, 6, 0},
        k = 2,
        xi = 48,
        d1 = {"\0\f\n\0\n\u0002\u0010\u0002\n\u0002\u0018\u0002\n\0\u001a\n\u0010\0\u001a\u00020\u0001*\u00020\u0002\u00a8\u0006\u0003"},
        d2 = {"safeClose", "", "Ljava/io/Closeable;", "libMonitor_release"}
)
public final class CloseablesKt {

    /**
     * Closes the input and suppresses exception
     */
    public static final void safeClose(@NotNull Closeable $this$safeClose) {
        Intrinsics.checkNotNullParameter($this$safeClose, "<this>");
        try {
            $this$safeClose.close();
        } catch (IOException e) {
            // ignored
        }
    }
}

// Stand-in for the MiPush SDK's error classifier (the SDK is not served; app/util4's PushStats and
// BindController record connection errors by kind). Each phase (request, connect, bind) sorts an
// exception into its stats key; the annotation names the exception and its message.
package app.util4;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public final class ExceptionHelper {
    private ExceptionHelper() {
    }

    public static final class ErrorInfo {
        public StatKey type;
        public String annotation;
    }

    private static ErrorInfo info(StatKey type, Exception e) {
        ErrorInfo info = new ErrorInfo();
        info.type = type;
        info.annotation = e == null ? "" : e.getClass().getSimpleName() + ":" + e.getMessage();
        return info;
    }

    /** An error of a host-list request. */
    public static ErrorInfo parseRequestError(Exception e) {
        return info(StatKey.GSLB_ERR, e);
    }

    /** An error of a connect attempt. */
    public static ErrorInfo parseError(Exception e) {
        return info(e instanceof SocketTimeoutException || e instanceof UnknownHostException
                ? StatKey.CHANNEL_CON_FAIL : StatKey.BATCH_TCP_CONN_FAIL, e);
    }

    /** An error of the established connection. */
    public static ErrorInfo parseErrorOnly(Exception e) {
        return info(StatKey.CHANNEL_CON_FAIL, e);
    }

    /** The error that ended a bind. */
    public static ErrorInfo getErrorInfo(Exception e) {
        return info(e instanceof SocketTimeoutException ? StatKey.BIND_TCP_READ_TIMEOUT : StatKey.BIND_TIMEOUT, e);
    }
}

// Stand-in for the error reporter that the reflection helpers in app.reflect2 come with (their
// vendor library is not served): a failed reflective call is written to logcat.
package errorreport;

import android.util.Log;

public final class ErrorReporter {
    private static final ErrorReporter INSTANCE = new ErrorReporter();

    private ErrorReporter() {
    }

    public static ErrorReporter getInstance() {
        return INSTANCE;
    }

    public void a(String tag, String action, Exception e) {
        Log.w(tag, action + " failed", e);
    }
}

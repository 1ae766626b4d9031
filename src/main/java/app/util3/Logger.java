/*
 * Sends app log lines to logcat through one private print step that takes a level and a gate:
 * info, warn and error calls always pass, and the debug-level calls pass only while the shared
 * static debug flag is set. Message parts are joined with " | " first. writeLog also keeps a
 * timestamped copy in a per-tag file. init must run once App.appContext is set for the flag to
 * follow the build's debuggable setting.
 */
package app.util3;

import android.util.Log;

import com.telvavan.yindui.base.application.App;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * App-wide log helper. info/warn/error always reach logcat; debug-level calls (d, debug, log,
 * trace, logValue, logTag) only while the debug switch is on. writeLog also appends the line to
 * a per-tag file under the app's files folder.
 */
public class Logger {

    private static final String DEFAULT_TAG = "EChat";
    private static final Logger INSTANCE = new Logger();

    /**
     * Starts true, so debug-level lines print until init runs; volatile so a value set on one
     * thread is seen by logging calls on others.
     */
    private static volatile boolean debug = true;

    /**
     * The instance has no state of its own; setDebug and isDebug act on the same static flag as
     * the static methods.
     */
    public static Logger getInstance() {
        return INSTANCE;
    }

    public void setDebug(boolean enabled) {
        debug = enabled;
    }

    public boolean isDebug() {
        return debug;
    }

    /**
     * Called once at start; turns the debug-level output on for debuggable builds only.
     */
    public static void init() {
        try {
            // With no context yet the flag keeps its current value; a runtime failure while
            // reading the flags turns debug output off.
            if (App.appContext != null) {
                debug = (App.appContext.getApplicationInfo().flags
                        & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0;
            }
        } catch (RuntimeException e) {
            debug = false;
        }
    }

    // Joins the message parts after the tag with " | ".
    private static String join(Object... parts) {
        StringBuilder sb = new StringBuilder();
        // StringBuilder.append(Object) prints a null part as "null"; parts ("enter", 3) give
        // "enter | 3", and no parts give an empty line.
        for (int i = 0; i < parts.length; i++) {
            if (i > 0) {
                sb.append(" | ");
            }
            sb.append(parts[i]);
        }
        return sb.toString();
    }

    private static void print(int priority, boolean always, String tag, Object... parts) {
        // The always argument carries the level's gate: info, warn and error callers pass true and
        // so ignore the debug flag.
        if (!always && !debug) {
            return;
        }
        // A null tag falls back to DEFAULT_TAG; the Throwable overload of e and writeLog's file
        // name do the same.
        Log.println(priority, tag == null ? DEFAULT_TAG : tag, join(parts));
    }

    public static void d(String msg) {
        print(Log.DEBUG, false, DEFAULT_TAG, msg);
    }

    public static void d(String tag, Object... msg) {
        print(Log.DEBUG, false, tag, msg);
    }

    public static void debug(String msg) {
        print(Log.DEBUG, false, DEFAULT_TAG, msg);
    }

    public static void debug(String tag, Object... msg) {
        print(Log.DEBUG, false, tag, msg);
    }

    public static void log(String msg) {
        print(Log.DEBUG, false, DEFAULT_TAG, msg);
    }

    public static void log(String tag, Object... msg) {
        print(Log.DEBUG, false, tag, msg);
    }

    public static void trace(String tag, Object... msg) {
        print(Log.VERBOSE, false, tag, msg);
    }

    public static void logTag(String tag, String msg) {
        print(Log.DEBUG, false, tag, msg);
    }

    public static void logValue(String tag, Object value) {
        print(Log.DEBUG, false, tag, value);
    }

    public static void i(String msg) {
        print(Log.INFO, true, DEFAULT_TAG, msg);
    }

    public static void i(String tag, Object... msg) {
        print(Log.INFO, true, tag, msg);
    }

    public static void info(String msg) {
        print(Log.INFO, true, DEFAULT_TAG, msg);
    }

    public static void info(String tag, Object... msg) {
        print(Log.INFO, true, tag, msg);
    }

    public static void show(String msg) {
        print(Log.INFO, true, DEFAULT_TAG, msg);
    }

    public static void warn(String msg) {
        print(Log.WARN, true, DEFAULT_TAG, msg);
    }

    public static void warn(String tag, Object... msg) {
        print(Log.WARN, true, tag, msg);
    }

    public static void e(String msg) {
        print(Log.ERROR, true, DEFAULT_TAG, msg);
    }

    public static void e(String tag, String msg) {
        print(Log.ERROR, true, tag, msg);
    }

    public static void e(String tag, String msg, Throwable t) {
        // Bypasses print, so the throwable's stack trace is included and no debug gate applies.
        Log.e(tag == null ? DEFAULT_TAG : tag, msg, t);
    }

    public static void error(String msg) {
        print(Log.ERROR, true, DEFAULT_TAG, msg);
    }

    public static void error(String tag, Object... msg) {
        print(Log.ERROR, true, tag, msg);
    }

    public static void logException(String msg) {
        print(Log.ERROR, true, DEFAULT_TAG, msg);
    }

    public static void logErrorCode(int code) {
        print(Log.WARN, true, DEFAULT_TAG, "error code:" + code);
    }

    public static void logModuleTime(Object message) {
        print(Log.DEBUG, false, "ModuleTime", message);
    }

    /**
     * Logs the line and appends it, with the time, to files/log/TAG.log.
     */
    public static void writeLog(String tag, Object... msg) {
        // Joined once and handed to print as a single part, so logcat and the file get the same
        // text.
        String line = join(msg);
        print(Log.INFO, true, tag, line);
        // Without a context there is no files folder, so only the logcat line is kept; the same
        // holds when the log folder can't be created.
        if (App.appContext == null) {
            return;
        }
        File dir = new File(App.appContext.getFilesDir(), "log");
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault()).format(new Date());
        // Append mode adds one "time line" row per call and keeps earlier rows; try-with-resources
        // closes the writer even when write fails, and an I/O error only becomes a logcat warning.
        try (FileWriter writer = new FileWriter(new File(dir, (tag == null ? DEFAULT_TAG : tag) + ".log"), true)) {
            writer.write(time + " " + line + "\n");
        } catch (IOException e) {
            Log.w(DEFAULT_TAG, "writeLog failed: " + e.getMessage());
        }
    }
}

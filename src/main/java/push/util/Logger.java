/*
 * Static logging switchboard over android.util.Log. Each level method writes only when both the
 * master flag and its own level flag are on; error output defaults on, along with debug and warn.
 * Messages are prefixed with tagName plus separator, so debug("x") logs "MCS-->x" under the fixed
 * tag "mcssdk---" unless a WithTag variant supplies the tag. The flags and prefix are plain static
 * fields with no synchronization, so a change made on one thread applies to later calls on any
 * thread.
 */
package push.util;

import android.util.Log;

public class Logger {
    /**
     * Equal to the literal tag hard-coded in the level methods below, so changing this constant
     * does not change their tag.
     */
    public static final String TAG = "mcssdk---";
    // 总开关：默认为打开
    private static boolean masterEnabled = true;
    // 各级别Log开关
    private static boolean verboseEnabled = false;
    private static boolean debugEnabled = true;
    private static boolean infoEnabled = false;
    private static boolean warnEnabled = true;
    private static boolean errorEnabled = true;
    private static String tagName = "MCS";
    private static String separator = "-->";

    public static void setDebugEnabled(boolean debugEnable) {
        debugEnabled = debugEnable;
    }


    public static String getTagName() {
        return tagName;
    }

    /**
     * Checks only errorEnabled, not masterEnabled, and logs the message without the tagName
     * prefix.
     */
    public static void logException(Exception e) {
        if (!errorEnabled) {
            return;
        }
        if (e == null) {
            return;
        }
        Log.e("mcssdk---", e.getMessage());
    }

    public static void verbose(String message) {
        if (verboseEnabled && masterEnabled) {
            Log.v("mcssdk---", tagName + separator + message);
        }
    }

    public static void verboseWithTag(String tag, String message) {
        if (verboseEnabled && masterEnabled) {
            Log.v(tag, tagName + separator + message);
        }
    }


    public static void setVerboseEnabled(boolean verboseEnable) {
        verboseEnabled = verboseEnable;
    }

    /**
     * Also ignores masterEnabled; it logs throwable.toString(), which includes the class name.
     */
    public static void errorThrowable(String tag, Throwable throwable) {
        if (errorEnabled) {
            Log.e(tag, throwable.toString());
        }
    }

    public static void debug(String message) {
        if (debugEnabled && masterEnabled) {
            Log.d("mcssdk---", tagName + separator + message);
        }
    }

    public static void debugWithTag(String tag, String message) {
        if (debugEnabled && masterEnabled) {
            Log.d(tag, tagName + separator + message);
        }
    }

    public static boolean isVerboseEnabled() {
        return verboseEnabled;
    }

    public static void info(String message) {
        if (infoEnabled && masterEnabled) {
            Log.i("mcssdk---", tagName + separator + message);
        }
    }

    public static void infoWithTag(String tag, String message) {
        if (infoEnabled && masterEnabled) {
            Log.i(tag, tagName + separator + message);
        }
    }

    public static boolean isDebugEnabled() {
        return debugEnabled;
    }

    public static void setInfoEnabled(boolean infoEnable) {
        infoEnabled = infoEnable;
    }

    public static void warn(String message) {
        if (warnEnabled && masterEnabled) {
            Log.w("mcssdk---", tagName + separator + message);
        }
    }

    public static void warnWithTag(String tag, String message) {
        if (warnEnabled && masterEnabled) {
            Log.w(tag, tagName + separator + message);
        }
    }

    public static boolean isInfoEnabled() {
        return infoEnabled;
    }

    public static void setWarnEnabled(boolean warnEnable) {
        warnEnabled = warnEnable;
    }

    public static void error(String message) {
        if (errorEnabled && masterEnabled) {
            Log.e("mcssdk---", tagName + separator + message);
        }
    }

    public static void setAllEnabled(boolean bEnabled) {
        masterEnabled = bEnabled;
        // Sets every level flag to the same value as the master flag, so setAllEnabled(true) also
        // turns on verbose and info, which are off by default.
        verboseEnabled = debugEnabled = infoEnabled = warnEnabled = errorEnabled = bEnabled ? true : false;
    }

    public static void setErrorEnabled(boolean enabled) {
        errorEnabled = enabled;
    }

    public static void errorWithTag(String tag, String message) {
        if (errorEnabled && masterEnabled) {
            Log.e(tag, tagName + separator + message);
        }
    }

    public static boolean isWarnEnabled() {
        return warnEnabled;
    }

    /**
     * Affects only the prefix inside the message, not the Log tag.
     */
    public static void setTagName(String newTagName) {
        tagName = newTagName;
    }

    public static void setSeparator(String newSeparator) {
        separator = newSeparator;
    }

    public static boolean isErrorEnabled() {
        return errorEnabled;
    }

    /**
     * Reports the master flag only; a level can still be off while this returns true.
     */
    public static boolean isEnabled() {
        return masterEnabled;
    }

    public static String getSeparator() {
        return separator;
    }
}

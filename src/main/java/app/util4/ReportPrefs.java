/*
 * Process-wide singleton wrapping SharedPreferences reads and writes of long and string values,
 * with the preferences file name passed on each call. Every method is synchronized on the
 * instance, and files are opened in multi-process mode. Reads swallow any Throwable and return the
 * default; writes commit synchronously and let exceptions propagate.
 */
package app.util4;

import android.content.Context;
import android.content.SharedPreferences;

public class ReportPrefs {

    private volatile static ReportPrefs instance;

    private Context context;

    private ReportPrefs(Context context) {
        this.context = context;
    }

    public static ReportPrefs getInstance(Context context) {
        // Double-checked locking on a volatile field; the first caller's context is kept and
        // contexts passed later are ignored.
        if (instance == null) {
            synchronized (ReportPrefs.class) {
                if (instance == null) {
                    instance = new ReportPrefs(context);
                }
            }
        }
        return instance;
    }

    public synchronized long getLong(String prefs, String key, long defaultValue) {
        long result = defaultValue;
        try {
            SharedPreferences sharedPrefs = context.getSharedPreferences(prefs, 0x0004/*Context.MODE_MULTI_PROCESS*/);
            // Also falls back to the default when the stored value has another type, since getLong
            // then throws ClassCastException.
            result = sharedPrefs.getLong(key, defaultValue);
        } catch (Throwable ignored) {

        }
        return result;
    }

    public synchronized String getString(String prefs, String key, String defaultValue) {
        String result = defaultValue;
        try {
            SharedPreferences sharedPrefs = context.getSharedPreferences(prefs, 0x0004/*Context.MODE_MULTI_PROCESS*/);
            result = sharedPrefs.getString(key, defaultValue);
        } catch (Throwable ignored) {

        }
        return result;
    }

    public synchronized void putLong(String prefs, String key, long value) {
        SharedPreferences prefs2 = context.getSharedPreferences(prefs, 0x0004/*Context.MODE_MULTI_PROCESS*/);
        SharedPreferences.Editor editor = prefs2.edit();
        editor.putLong(key, value);
        // commit blocks until written, and its boolean result is discarded.
        editor.commit();
    }

    public synchronized void putString(String prefs, String key, String value) {
        SharedPreferences prefs2 = context.getSharedPreferences(prefs, 0x0004/*Context.MODE_MULTI_PROCESS*/);
        SharedPreferences.Editor editor = prefs2.edit();
        editor.putString(key, value);
        editor.commit();
    }
}

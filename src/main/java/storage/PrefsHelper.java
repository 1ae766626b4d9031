/*
 * Reads and writes string values in private SharedPreferences files named by the caller.
 */
package storage;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public final class PrefsHelper {
    public static String getValue(Context context, String prefsName, String key, String defaultValue) {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    public static void putValues(Context context, String prefsName, Map<String, String> map) {
        SharedPreferences.Editor edit = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
        if (edit != null) {
            // All entries go through one editor, so they are committed together.
            for (String key : map.keySet()) {
                edit.putString(key, map.get(key));
            }
            // commit writes synchronously and returns a success flag, which is ignored here.
            edit.commit();
        }
    }
}

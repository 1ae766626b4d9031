/*
 * Stores string values by key in one private SharedPreferences file, either singly or in batches,
 * and every method looks that file up through App.appContext. Writes use apply(), so readers see
 * new values at once while the disk write finishes in the background. clearAll also runs when the
 * database schema is upgraded.
 */
package data;

import android.content.Context;
import android.content.SharedPreferences;

import com.telvavan.yindui.base.application.App;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HttpDataCache {
    private static final String PREFS_NAME = "http_data_cache";
    public static void put(String key, String value) {
        SharedPreferences prefs = App.appContext.getSharedPreferences(
                PREFS_NAME,
                Context.MODE_PRIVATE
        );
        prefs.edit().putString(key, value).apply();
    }
    public static void putAll(Map<String, String> items) {
        // Each entry gets its own edit and apply, and a null or empty map writes nothing.
        if (items == null || items.isEmpty()) return;
        for (String key : items.keySet()) {
            put(key, items.get(key));
        }
    }

    public static String get(String key) {
        SharedPreferences prefs = App.appContext.getSharedPreferences(
                PREFS_NAME,
                Context.MODE_PRIVATE
        );
        // A missing key yields an empty string, not null.
        return prefs.getString(key, "");
    }

    public static Map<String, String> getAll(List<String> keys) {
        Map<String, String> result = new HashMap<>();
        for (String key : keys) {
            result.put(key, get(key));
        }
        return result;
    }

    public static void clearAll() {
        SharedPreferences prefs = App.appContext.getSharedPreferences(
                PREFS_NAME,
                Context.MODE_PRIVATE
        );
        prefs.edit().clear().apply();
    }
}

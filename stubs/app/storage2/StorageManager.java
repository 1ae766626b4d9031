// Stand-in for the vivo push SDK's per-app push storage (the SDK is not served): string values in
// one SharedPreferences file of the given context.
package app.storage2;

import android.content.Context;
import android.content.SharedPreferences;

public final class StorageManager {
    private static final String FILE = "push_storage";
    private static StorageManager instance;

    private final SharedPreferences prefs;

    private StorageManager(Context context) {
        prefs = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static synchronized StorageManager getInstance(Context context) {
        if (instance == null) {
            instance = new StorageManager(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void clear() {
        prefs.edit().clear().apply();
    }
}

// Stand-in for the vivo push SDK's named preference store (the SDK is not served): string values
// in the SharedPreferences file named at init.
package app.storage2;

import android.content.Context;
import android.content.SharedPreferences;

public final class ConfigStore {
    private SharedPreferences prefs;

    public void init(Context context, String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }

    public void clear() {
        prefs.edit().clear().apply();
    }
}

// Stand-in for the secret store of Huawei's secure-SSL library (not served), which app.ssl's
// SecretStore passes through to: values by key in the app's private preferences. The library's
// own encryption key can't be had, so values are kept as given and the "decrypted" reads return
// them as stored.
package storage;

import android.content.Context;
import android.content.SharedPreferences;

import java.nio.charset.StandardCharsets;

public final class SecureStorageHelper {
    private static final String PREFS = "secure_storage";

    private SecureStorageHelper() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Stores value under key when the key now holds oldValue (null: holds nothing).
     */
    public static boolean putSecret(Context context, String key, String value, String oldValue) {
        SharedPreferences prefs = prefs(context);
        String current = prefs.getString(key, null);
        if (current == null ? oldValue != null : !current.equals(oldValue)) {
            return false;
        }
        return prefs.edit().putString(key, value).commit();
    }

    /**
     * Removes key when it holds value.
     */
    public static boolean removeSecret(Context context, String key, String value) {
        SharedPreferences prefs = prefs(context);
        String current = prefs.getString(key, null);
        if (current == null || !current.equals(value)) {
            return false;
        }
        return prefs.edit().remove(key).commit();
    }

    public static String getString(Context context, String key) {
        return prefs(context).getString(key, null);
    }

    public static byte[] getBytes(Context context, String key) {
        String value = getString(context, key);
        return value == null ? null : value.getBytes(StandardCharsets.UTF_8);
    }

    public static String getDecryptedString(Context context, String key) {
        return getString(context, key);
    }

    public static byte[] getDecryptedBytes(Context context, String key) {
        return getBytes(context, key);
    }
}

// Stand-in for the vivo push SDK's key and settings holder (the SDK is not served). Keeps the int
// settings put into it in SharedPreferences. It holds no key: the key and iv that the push
// service hands out are never had here, so getKey and getIv give empty arrays.
package app.storage2;

import android.content.Context;
import android.content.SharedPreferences;

public final class KeyManager {
    private static final String FILE = "push_key_manager";
    private static final KeyManager INSTANCE = new KeyManager();

    private SharedPreferences prefs;

    private KeyManager() {
    }

    public static KeyManager getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context) {
        if (prefs == null && context != null) {
            prefs = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
        }
    }

    public void putInt(String key, int value) {
        if (prefs != null) {
            prefs.edit().putInt(key, value).apply();
        }
    }

    public byte[] getKey() {
        return new byte[0];
    }

    public byte[] getIv() {
        return new byte[0];
    }
}

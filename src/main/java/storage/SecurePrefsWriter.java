/*
 * Writes one encrypted string value to SharedPreferences through PrefsHelper. It does nothing on a
 * null context or an empty name or key, and it discards any failure.
 */
package storage;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import crypto.CryptoUtil;

import util.StringUtil;

public final class SecurePrefsWriter {
    /**
     * Static synchronized, so it locks SecurePrefsWriter.class, which is a different lock from the
     * one SecurePrefs uses.
     */
    public static synchronized void putEncrypted(Context context, String prefsName, String key, String value) {
        if (!StringUtil.isEmpty(prefsName) && !StringUtil.isEmpty(key) && context != null) {
            try {
                String encrypted = CryptoUtil.encrypt(CryptoUtil.getKey(), value);
                Map<String, String> values = new HashMap<>();
                values.put(key, encrypted);
                PrefsHelper.putValues(context, prefsName, values);
            } catch (Throwable unused) {
            }
        }
    }
}

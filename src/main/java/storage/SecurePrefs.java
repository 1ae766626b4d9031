/*
 * Stores and reads single string values in SharedPreferences, encrypted with CryptoUtil's key,
 * using PrefsHelper for storage. Both methods lock on SecurePrefs.class and swallow every failure.
 */
package storage;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import crypto.CryptoUtil;

import util.StringUtil;

public class SecurePrefs {
    public static String getEncrypted(Context context, String prefsName, String key) {
        synchronized (SecurePrefs.class) {
            // A null context, empty file name or empty key yields null.
            if (context != null) {
                if (!StringUtil.isEmpty(prefsName) && !StringUtil.isEmpty(key)) {
                    String decrypted = null;
                    try {
                        String value = PrefsHelper.getValue(context, prefsName, key, "");
                        // A missing or empty stored value returns null without any attempt to
                        // decrypt.
                        if (StringUtil.isEmpty(value)) {
                            return null;
                        }
                        decrypted = CryptoUtil.decrypt(CryptoUtil.getKey(), value);
                    } catch (Throwable unused) {
                    }
                    // Still null when decryption threw.
                    return decrypted;
                }
            }
            return null;
        }
    }

    public static void putEncrypted(Context context, String prefsName, String key, String value) {
        synchronized (SecurePrefs.class) {
            // Invalid arguments make the call do nothing, and encryption or write failures are
            // dropped silently.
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
}

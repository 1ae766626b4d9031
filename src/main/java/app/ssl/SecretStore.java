/*
 * Static pass-through to SecureStorageHelper: each method forwards its arguments unchanged and
 * returns the helper's result, so the rules for reading, writing and decrypting live in the
 * helper.
 */
package app.ssl;

import android.content.Context;

import storage.SecureStorageHelper;

@Deprecated
public abstract class SecretStore {

    @Deprecated
    public static boolean putSecret(Context context, String key, String value, String oldValue) {
        return SecureStorageHelper.putSecret(context, key, value, oldValue);
    }

    @Deprecated
    public static boolean removeSecret(Context context, String key, String value) {
        return SecureStorageHelper.removeSecret(context, key, value);
    }

    @Deprecated
    public static byte[] getBytes(Context context, String key) {
        return SecureStorageHelper.getBytes(context, key);
    }

    @Deprecated
    public static String getString(Context context, String key) {
        return SecureStorageHelper.getString(context, key);
    }

    @Deprecated
    public static String getDecryptedString(Context context, String key) {
        return SecureStorageHelper.getDecryptedString(context, key);
    }

    @Deprecated
    public static byte[] getDecryptedBytes(Context context, String key) {
        return SecureStorageHelper.getDecryptedBytes(context, key);
    }
}

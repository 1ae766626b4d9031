/*
 * A singleton keeps a tid, client key, timestamp and two random ids (vimei, vimsi) in memory and
 * saves them as one encrypted JSON string in a private SharedPreferences file. The first
 * getInstance call sets the static application context and runs init once. init first copies a tid
 * from the legacy SQLite table on first use and records that migration, then loads the JSON,
 * regenerating fresh values when any field is empty. updateTid and saveCredentials change fields
 * and persist them; deleteTid regenerates and removes the stored JSON. LocalPreference wraps reads
 * and writes, encrypting with a key derived from the package name.
 */
package tid;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Random;

import crypto.StringCipher;

import util.DeviceIdentity;
import util.Logger;

import org.json.JSONObject;

public class TidStore {

    /**
     * Every helper uses TidStore's static application context and returns false or null, or does
     * nothing, while that context is unset.
     */
    public static class LocalPreference {

        /**
         * Performs the same check as exists.
         */
        public static boolean hasPreference(String name, String key) {
            Context context = TidStore.getAppContext();
            if (context == null) return false;
            return context.getSharedPreferences(name, Context.MODE_PRIVATE).contains(key);
        }

        /**
         * With encrypted false, or with a null or empty stored value, the raw value is returned
         * unchanged.
         */
        public static String getPreference(String name, String key, boolean encrypted) {
            Context context = TidStore.getAppContext();
            if (context == null) {
                return null;
            }
            String string = context.getSharedPreferences(name, Context.MODE_PRIVATE).getString(key, null);
            if (!TextUtils.isEmpty(string) && encrypted) {
                // The package-derived key is tried first; the fallback key is used only when this
                // result is empty.
                String decrypt = StringCipher.decrypt(string, derivePackageKey());
                if (TextUtils.isEmpty(decrypt)) {
                    // Values stored with the legacy key are re-encrypted with the current one.
                    decrypt = StringCipher.decrypt(string, getFallbackKey());
                    if (!TextUtils.isEmpty(decrypt)) {
                        // Rewriting with the current key means the next read succeeds on the first
                        // attempt.
                        putEncryptedPreference(name, key, decrypt, true);
                    }
                }
                // When both keys fail, the caller receives that empty result, not the ciphertext.
                string = decrypt;
                if (TextUtils.isEmpty(string)) {
                    Logger.info("mspl", "tid_str: pref failed");
                }
            }
            // This line is logged on every path that reaches it, including absent or undecryptable
            // values.
            Logger.info("mspl", "tid_str: from local");
            return string;
        }

        /**
         * Always encrypts, even though the helper it calls accepts a flag.
         */
        public static void putPreference(String name, String key, String value) {
            putEncryptedPreference(name, key, value, true);
        }

        public static void putEncryptedPreference(String prefName, String key, String value, boolean encrypt) {
            String encryptedValue;
            Context context = TidStore.getAppContext();
            if (context == null) {
                return;
            }
            SharedPreferences prefs = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
            if (encrypt) {
                String deviceKey = derivePackageKey();
                encryptedValue = StringCipher.encrypt(value, deviceKey);
                // When encryption yields nothing, no write happens, so any earlier value for the
                // key stays in place.
                if (TextUtils.isEmpty(encryptedValue)) {
                    Logger.info("mspl", String.format("LocalPreference::putLocalPreferences failed %s\uff0c%s", new Object[]{value, deviceKey}));
                    return;
                }
                value = encryptedValue;
            }
            // apply updates the in-memory preferences at once and writes to disk asynchronously.
            prefs.edit().putString(key, value).apply();
        }

        // Key made from the first 8 characters of the package name, padded with zeros.
        private static String derivePackageKey() {
            String packageName;
            try {
                Context context = TidStore.getAppContext();
                packageName = context.getApplicationContext().getPackageName();
            } catch (Throwable th) {
                Logger.error(th);
                packageName = "";
            }
            if (TextUtils.isEmpty(packageName)) {
                packageName = "unknow";
            }
            // For example, a package "com.ex" gives "com.ex00" and "com.example" gives "com.exam";
            // if the context is unset, the failed lookup is caught and the key becomes "unknow00".
            return (packageName + "00000000").substring(0, 8);
        }

        /**
         * Performs the same check as hasPreference.
         */
        public static boolean exists(String name, String key) {
            Context context = TidStore.getAppContext();
            if (context == null) return false;
            return context.getSharedPreferences(name, Context.MODE_PRIVATE).contains(key);
        }

        public static void removePreference(String name, String key) {
            Context context = TidStore.getAppContext();
            if (context == null) return;
            context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().remove(key).apply();
        }

        public static String getEncryptedPreference(String name, String key) {
            return getPreference(name, key, true);
        }

        /**
         * Used only when reading, to recover values that the package-derived key cannot decrypt.
         */
        private static String getFallbackKey() {
            return "!@#23457";
        }
    }

    public static final String CLIENT_KEY_FIELD = "client_key";

    public static final String PREF_FILE = "alipay_tid_storage";

    /**
     * Preference key of the single JSON entry; its fields use the names TID_KEY, CLIENT_KEY_FIELD,
     * TIMESTAMP_KEY, VIMEI_KEY and VIMSI_KEY.
     */
    public static final String TIDINFO_KEY = "tidinfo";

    public static final String TID_KEY = "tid";

    public static final String TIMESTAMP_KEY = "timestamp";

    /**
     * Only the key's presence is checked; its value is stored unencrypted.
     */
    public static final String UPGRADED_FLAG_KEY = "upgraded_from_db";

    public static final String VIMEI_KEY = "vimei";
    public static final String VIMSI_KEY = "vimsi";

    private static TidStore instance = null;

    /**
     * Static and shared; once it is set, getInstance never calls init again.
     */
    private static Context appContext = null;

    /**
     * Guards the migration and load so they run at most once per instance.
     */
    private boolean initialized = false;
    private String clientKey;
    private long timestamp;
    private String tid;
    private String vimei;
    private String vimsi;

    /**
     * Nothing changes unless all four strings are non-empty; a null timestamp becomes the current
     * time before the values are persisted.
     */
    private void saveCredentials(java.lang.String tid, java.lang.String clientKey, java.lang.String vimei, java.lang.String vimsi, java.lang.Long timestamp) {
        if (hasEmptyField(tid, clientKey, vimei, vimsi)) {
            return;
        }
        this.tid = tid;
        this.clientKey = clientKey;
        this.vimei = vimei;
        this.vimsi = vimsi;
        if (timestamp == null) {
            this.timestamp = System.currentTimeMillis();
        } else {
            this.timestamp = timestamp.longValue();
        }
        persist();
    }

    private boolean hasEmptyField(String tid, String clientKey, String vimei, String vimsi) {
        return TextUtils.isEmpty(tid) || TextUtils.isEmpty(clientKey) || TextUtils.isEmpty(vimei) || TextUtils.isEmpty(vimsi);
    }

    /**
     * If the first call has a null context, the store is marked initialised without reading
     * preferences, and a later call with a context only sets appContext.
     */
    private void init(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext();
        }
        if (this.initialized) {
            return;
        }
        this.initialized = true;
        migrateFromDb();
        loadFromPrefs();
    }

    public static Context getAppContext() {
        return appContext;
    }

    // Moves a tid kept in the old database into the preferences, then drops the table.
    private void migrateFromDb() {
        Context ctx = appContext;
        if (ctx == null) {
            return;
        }
        // Once the flag exists, the legacy database is never opened again.
        if (LocalPreference.hasPreference(PREF_FILE, UPGRADED_FLAG_KEY)) {
            Logger.info("mspl", "tid_mig: pass");
            return;
        }
        TidDbHelper dbHelper = null;
        try {
            Logger.info("mspl", "tid_mig: from db");
            dbHelper = new TidDbHelper(ctx);
            String serial = DeviceIdentity.getInstance(ctx).getDeviceSerial();
            String deviceId = DeviceIdentity.getInstance(ctx).getDeviceId();
            String legacyTid = dbHelper.queryTid(serial, deviceId);
            String legacyClientKey = dbHelper.queryKeyTid(serial, deviceId);
            boolean hasValidLegacy = false;
            // Both tid and client key must be non-empty; vimei and vimsi are new random values
            // because the table holds none.
            if (TextUtils.isEmpty(legacyTid)) {
                hasValidLegacy = false;
            } else if (!TextUtils.isEmpty(legacyClientKey)) {
                hasValidLegacy = true;
            }
            if (hasValidLegacy) {
                saveCredentials(legacyTid, legacyClientKey, generateRandomId(), generateRandomId(), null);
            }
        } catch (Throwable t) {
            Logger.error(t);
            // A read failure returns before the drop and before the flag is written, so the
            // migration is tried again on the next init.
            return;
        } finally {
            if (dbHelper != null) {
                dbHelper.close();
            }
        }
        try {
            Logger.info("mspl", "tid_mig: db purge");
            dbHelper = new TidDbHelper(ctx);
            dbHelper.dropTable();
        } catch (Throwable t) {
            Logger.error(t);
        } finally {
            if (dbHelper != null) {
                dbHelper.close();
            }
        }
        // Written even when the drop failed, because that failure is only logged.
        LocalPreference.putEncryptedPreference(PREF_FILE, UPGRADED_FLAG_KEY, "updated", false);
    }

    /**
     * The tid is left empty, so isInvalid becomes true. The new values are held only in memory,
     * because the JSON entry is removed rather than rewritten.
     */
    private void regenerate() {
        this.clientKey = generateTimeHexId();
        this.tid = "";
        this.timestamp = System.currentTimeMillis();
        this.vimei = generateRandomId();
        this.vimsi = generateRandomId();
        LocalPreference.removePreference(PREF_FILE, TIDINFO_KEY);
    }

    /**
     * A missing, undecryptable or unparsable entry, or any empty field, leads to regenerate; the
     * timestamp alone falls back to the current time.
     */
    private void loadFromPrefs() {
        String defaultTid = null;
        String defaultClientKey = null;
        String defaultVimei = null;
        String defaultVimsi = null;
        Long ts = System.currentTimeMillis();
        try {
            String storedJson = LocalPreference.getPreference(PREF_FILE, TIDINFO_KEY, true);
            if (!TextUtils.isEmpty(storedJson)) {
                JSONObject jsonObject = new JSONObject(storedJson);
                defaultTid = jsonObject.optString(TID_KEY, "");
                defaultClientKey = jsonObject.optString(CLIENT_KEY_FIELD, "");
                ts = jsonObject.optLong(TIMESTAMP_KEY, System.currentTimeMillis());
                defaultVimei = jsonObject.optString(VIMEI_KEY, "");
                defaultVimsi = jsonObject.optString(VIMSI_KEY, "");
            }
        } catch (Exception e) {
            Logger.error(e);
        }
        Logger.info("mspl", "tid_str: load");
        // The variables stay null when nothing is stored, and null counts as empty here.
        if (hasEmptyField(defaultTid, defaultClientKey, defaultVimei, defaultVimsi)) {
            regenerate();
            return;
        }
        this.tid = defaultTid;
        this.clientKey = defaultClientKey;
        this.timestamp = ts;
        this.vimei = defaultVimei;
        this.vimsi = defaultVimsi;
    }

    private String generateRandomId() {
        // Hex of the current milliseconds followed by a four-digit decimal from 1000 to 9999. For
        // example, millis 0x18c0000000 and a draw of 3321 give "18c00000004321".
        return Long.toHexString(System.currentTimeMillis()) + (new Random().nextInt(9000) + 1000);
    }

    private void noOp() {
    }

    /**
     * All five fields are written together; JSON errors are logged, and a failed encryption leaves
     * the previous entry untouched.
     */
    private void persist() {
        try {
            JSONObject root = new JSONObject();
            root.put(TID_KEY, this.tid);
            root.put(CLIENT_KEY_FIELD, this.clientKey);
            root.put(TIMESTAMP_KEY, this.timestamp);
            root.put(VIMEI_KEY, this.vimei);
            root.put(VIMSI_KEY, this.vimsi);
            LocalPreference.putEncryptedPreference(PREF_FILE, TIDINFO_KEY, root.toString(), true);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    public String getVimsi() {
        return this.vimsi;
    }

    public String getTid() {
        return this.tid;
    }

    public String getClientKey() {
        return this.clientKey;
    }

    public String getVimei() {
        return this.vimei;
    }

    /**
     * Requires all four strings, so a regenerated store, which has an empty tid, is invalid.
     */
    public boolean isInvalid() {
        return TextUtils.isEmpty(this.tid)
                || TextUtils.isEmpty(this.clientKey)
                || TextUtils.isEmpty(this.vimei)
                || TextUtils.isEmpty(this.vimsi);
    }

    /**
     * Keeps at most the last 10 hex digits. For example, "18c12345678", which has 11 digits,
     * becomes "8c12345678".
     */
    public String generateTimeHexId() {
        String hex = Long.toHexString(System.currentTimeMillis());
        if (hex.length() > 10) {
            hex = hex.substring(hex.length() - 10);
        }
        return hex;
    }

    /**
     * The log is written before validation; if either argument is empty, nothing changes. vimei
     * and vimsi keep their values.
     */
    public void updateTid(String newTid, String newClientKey) {
        Logger.info("mspl", "tid_str: save");
        if (TextUtils.isEmpty(newTid)) {
            return;
        }
        if (TextUtils.isEmpty(newClientKey)) {
            return;
        }
        this.tid = newTid;
        this.clientKey = newClientKey;
        this.timestamp = System.currentTimeMillis();
        persist();
        noOp();
    }

    public void deleteTid() {
        Logger.info("mspl", "tid_str: del");
        regenerate();
    }

    public Long getTimestamp() {
        return Long.valueOf(this.timestamp);
    }

    public boolean checkInvalid() {
        return isInvalid();
    }

    /**
     * Lazily creates the singleton, and calls init only while appContext is still unset.
     */
    public static synchronized TidStore getInstance(Context ctx) {
        TidStore store;
        synchronized (TidStore.class) {
            if (instance == null) {
                instance = new TidStore();
            }
            if (appContext == null) {
                instance.init(ctx);
            }
            store = instance;
        }
        return store;
    }
}

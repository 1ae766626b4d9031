/*
 * Keeps an in-memory list of items parsed from an encrypted string in storage, with each subclass
 * supplying the store name, the decryption and the parsing. The constructor caches the key and IV
 * from KeyManager and loads the list immediately. reloadClients clears the list and reparses it,
 * while clearClients empties both the list and the stored string. A single static lock guards the
 * list across all subclasses and instances, and subclass lookups take the same lock.
 */
package app.config2;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import app.storage2.CacheStore;
import app.storage2.FbeContextDelegate;
import app.storage2.KeyManager;
import app.storage2.LogUtil;
import app.storage2.StorageManager;

public abstract class CacheSettings<T> {
    private static final String TAG = "CacheSettings";
    /**
     * Static, so every instance of every subclass shares this one monitor.
     */
    public static final Object lock = new Object();
    public List<T> clients = new ArrayList<>();
    public Context context;
    private byte[] keyBytes;
    private byte[] ivBytes;

    public abstract String decrypt(String str) throws Exception;

    public abstract String getStoreName();

    public abstract List<T> parseClients(String str);

    public CacheSettings(Context context) {
        this.context = FbeContextDelegate.getContext(context);
        KeyManager keyManager = KeyManager.getInstance();
        // init runs before the key and IV are read, so they come from a KeyManager set up with
        // this context.
        keyManager.init(this.context);
        this.keyBytes = keyManager.getKey();
        this.ivBytes = keyManager.getIv();
        reloadClients();
    }

    /**
     * When the cached key is null or empty, KeyManager is asked again, so an empty key cached at
     * construction does not persist.
     */
    public final byte[] getEncryptKey() {
        if (this.keyBytes != null && this.keyBytes.length > 0) {
            return this.keyBytes;
        }
        return KeyManager.getInstance().getKey();
    }

    private String readStoredString() {
        return StorageManager.getInstance(this.context).getString(getStoreName(), null);
    }

    private void loadClients(String str) {
        if (TextUtils.isEmpty(str)) {
            LogUtil.d(TAG, "ClientManager init " + getStoreName() + " strApps empty.");
        } else if (str.length() > 10000) {
            LogUtil.d(TAG, "sync " + getStoreName() + " strApps lenght too large");
            clearClients();
        } else {
            try {
                LogUtil.d(TAG, "ClientManager init " + getStoreName() + " strApps : " + str);
                // If decrypt or parseClients throws, the stored value is wiped, so the next reload
                // takes the empty path instead of failing again; a null parse result leaves the
                // list empty.
                List<T> parseClients = parseClients(decrypt(str));
                if (parseClients != null) {
                    this.clients.addAll(parseClients);
                    return;
                }
                return;
            } catch (Exception e) {
                clearClients();
                LogUtil.d(TAG, LogUtil.getStackTrace(e));
                return;
            }
        }
        return;
    }

    public final void reloadClients() {
        synchronized (lock) {
            CacheStore.prepare(getStoreName());
            // Clearing before loading means a reload whose stored string is empty or bad ends with
            // no items at all.
            this.clients.clear();
            loadClients(readStoredString());
        }
    }

    public final void clearClients() {
        synchronized (lock) {
            this.clients.clear();
            // Stores an empty string rather than removing the key, so a later reload logs the
            // empty case and loads nothing.
            saveStoredString("");
            LogUtil.d(TAG, "clear " + getStoreName() + " strApps");
        }
    }

    private void saveStoredString(String str) {
        StorageManager.getInstance(this.context).putString(getStoreName(), str);
    }

    public final byte[] getEncryptIv() {
        if (this.ivBytes != null && this.ivBytes.length > 0) {
            return this.ivBytes;
        }
        return KeyManager.getInstance().getIv();
    }
}

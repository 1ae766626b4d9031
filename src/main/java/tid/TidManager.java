/*
 * Static entry points for obtaining a tid credential from the TidStore singleton. loadTid returns
 * the cached values. loadOrCreateTid falls back to a server fetch when the cached tid is missing,
 * except on the main thread. A fetch parses tid and client_key from the response body, saves them
 * through updateTid, and rebuilds the result from the store. resetTid clears the stored tid and
 * fetches again. Most public methods first run ensureInit so the environment is set up before
 * identifiers are read.
 */
package tid;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import net.FetchResult;

import app.pay.core.ClientInfo;

import config.AppConfig;
import config.AppEnvironment;

import request.TidFetcher;

import util.DeviceIdentity;
import util.Logger;

import org.json.JSONObject;

public class TidManager {
    /**
     * The context argument is not used. The result is null unless all four store fields are
     * non-empty, which is stricter than TidInfo.isInvalid, which checks only the tid.
     */
    private static TidInfo toCredentials(Context context, TidStore tidStore) {
        if (tidStore == null || tidStore.isInvalid()) {
            return null;
        }
        return new TidInfo(tidStore.getTid(), tidStore.getClientKey(), tidStore.getTimestamp().longValue());
    }

    public static String getDeviceToken(Context context) {
        ensureInit(context);
        ClientInfo.getInstance();
        return ClientInfo.getVirtualImsi();
    }

    public static String getDeviceId(Context context) {
        ensureInit(context);
        return DeviceIdentity.getInstance(context).getDeviceId();
    }

    public static String getDeviceSerial(Context context) {
        ensureInit(context);
        return DeviceIdentity.getInstance(context).getDeviceSerial();
    }

    /**
     * A null context skips initialisation silently; callers continue anyway.
     */
    private static void ensureInit(Context context) {
        if (context == null) {
            return;
        }
        AppEnvironment.getInstance().init(context);
    }

    /**
     * Unlike loadTid, this neither runs ensureInit nor logs; it returns null when any of tid,
     * client key, vimei or vimsi is empty.
     */
    public static TidInfo getCredentials(Context context) {
        TidStore store = TidStore.getInstance(context);
        if (store.checkInvalid()) {
            return null;
        }
        return new TidInfo(store.getTid(), store.getClientKey(), store.getTimestamp().longValue());
    }

    private static TidInfo fetchTidFromServer(Context context) throws Exception {
        try {
            TidFetcher fetcher = new TidFetcher();
            FetchResult result = fetcher.fetch(AppConfig.getInstance(), context);
            if (result != null) {
                JSONObject json = new JSONObject(result.getBody());
                TidStore store = TidStore.getInstance(context);
                String newTid = json.optString("tid");
                // A missing tid becomes "" through optString, but a missing client_key makes
                // getString throw JSONException, which the catch below turns into a null result.
                String newClientKey = json.getString("client_key");
                // If either value is empty the store is left unchanged, and its current values are
                // returned; after a clearTid the tid is empty, so toCredentials yields null.
                if (!TextUtils.isEmpty(newTid) && !TextUtils.isEmpty(newClientKey)) {
                    store.updateTid(newTid, newClientKey);
                }
                // Built from the store rather than from the JSON, so the timestamp is the one set
                // by updateTid.
                return toCredentials(context, store);
            }
        } catch (Throwable e) {
            // Every Throwable is caught here and logged, and the method returns null.
            Logger.info("mspl", "fetch_tid failed: " + e);
        }
        return null;
    }

    /**
     * The store regenerates its values: the tid is emptied, a new client key and random ids are
     * made, and the stored JSON is removed.
     */
    public static void clearTid(Context context) {
        TidStore.getInstance(context).deleteTid();
    }

    public static TidInfo loadTid(Context context) {
        ensureInit(context);
        TidStore tidStore = TidStore.getInstance(context);
        TidInfo info = toCredentials(context, tidStore);
        if (info == null) {
            Logger.info("mspl", "load_tid null");
        }
        return info;
    }

    public static String getDeviceKey(Context context) {
        ensureInit(context);
        ClientInfo.getInstance();
        return ClientInfo.getVirtualImei();
    }

    /**
     * The synchronized method and the block lock the same class monitor; the lock is reentrant, so
     * nesting is harmless, and concurrent callers run one after another.
     */
    public static synchronized TidInfo loadOrCreateTid(Context context) {
        TidInfo tidInfo;
        synchronized (TidManager.class) {
            Logger.info("mspl", "load_create_tid");
            ensureInit(context);
            tidInfo = loadTid(context);
            // Uses the tid-only check, so a null result or an empty tid triggers a fetch.
            if (TidInfo.isInvalid(tidInfo)) {
                // Fetching a new tid needs network access, so it is skipped on the main thread.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    // On the main thread the caller gets null and no fetch is attempted.
                    tidInfo = null;
                } else {
                    try {
                        tidInfo = fetchTidFromServer(context);
                    } catch (Throwable th) {
                    }
                }
            }
        }
        return tidInfo;
    }

    public static synchronized String getTid(Context context) {
        // The result is "" rather than null when no valid tid is available.
        String str = "";
        synchronized (TidManager.class) {
            TidInfo tidInfo = loadOrCreateTid(context);
            if (!TidInfo.isInvalid(tidInfo)) {
                str = tidInfo.getTid();
            }
        }
        return str;
    }

    public static synchronized boolean resetTid(Context context) throws Exception {
        Logger.info("mspl", "reset_tid");
        boolean valid = true;
        // This check runs before anything is cleared, so a main-thread call leaves the stored tid
        // intact.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new Exception("Must be called on worker thread");
        }
        ensureInit(context);
        // Clearing happens before the fetch, so a failed fetch leaves no tid; the false result
        // reports that case.
        clearTid(context);
        TidInfo tidInfo = null;
        try {
            tidInfo = fetchTidFromServer(context);
        } catch (Throwable th) {
        }
        // For example, a fetch that returns null, or one that returns a TidInfo with an empty tid,
        // gives false.
        if (TidInfo.isInvalid(tidInfo)) {
            valid = false;
        }
        return valid;
    }
}

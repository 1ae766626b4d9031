/*
 * Holds remotely tunable settings with built-in defaults. getInstance creates the instance on
 * first use and loads the last persisted flat JSON from ConfigStore. fetchConfig starts a thread
 * running ConfigFetchTask, which parses the st_sdk_config object of the response through
 * feedConfig and saves the values back with persistConfig. applyConfig and buildConfigJson are
 * synchronized, so a save sees one whole set of values, while the getters read volatile fields
 * without a lock.
 */
package app.pay.core;

import android.content.Context;
import android.text.TextUtils;

import app.pay.env.AppConfig;

import app.pay.env.AppEnvironment;

import app.pay.util.ConfigStore;

import app.pay.util.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DynamicConfig {

    private static final int DEFAULT_TIMEOUT = 10000;
    private static final String DEFAULT_TBRETURL = "https://h5.m.taobao.com/mlapp/olist.html";
    private static final int DEFAULT_QUERY_INTERVAL = 10;
    private static final boolean DEFAULT_SCHEME_PAY = true;
    private static final boolean DEFAULT_INTERCEPT_BATCH = true;
    private static final boolean DEFAULT_H5_PORT_DEGRADE = false;
    private static final boolean DEFAULT_DEG_LOG_MCGW = false;

    /**
     * Both bounds are inclusive: 1000 and 20000 are accepted, while 999 or 20001 fall back to the
     * default.
     */
    private static final int MAX_TIMEOUT = 20000;
    private static final int MIN_TIMEOUT = 1000;
    private static final String KEY_TIMEOUT = "timeout";
    private static final String KEY_H5_PORT_DEGRADE = "h5_port_degrade";
    private static final String KEY_TBRETURL = "tbreturl";
    private static final String KEY_CONFIG_QUERY_INTERVAL = "configQueryInterval";
    private static final String KEY_LAUNCH_APP_SWITCH = "launchAppSwitch";

    private static final String KEY_SCHEME_PAY = "scheme_pay_2";
    private static final String KEY_INTERCEPT_BATCH = "intercept_batch";
    private static final String KEY_DEG_LOG_MCGW = "deg_log_mcgw";
    private static final String KEY_DEG_START_SRV_FIRST = "deg_start_srv_first";

    private static final String TAG = "DynCon";
    /**
     * ConfigStore key for the flat JSON written by writeConfig and read by loadConfig.
     */
    private static final String STORE_KEY = "alipay_cashier_dynamic_config";
    /**
     * Wrapper object expected only in fetched bodies; the stored form has no wrapper.
     */
    private static final String CONFIG_ROOT_KEY = "st_sdk_config";
    private static DynamicConfig instance;
    private volatile int timeout = DEFAULT_TIMEOUT;
    private volatile boolean h5PortDegrade = DEFAULT_H5_PORT_DEGRADE;
    private volatile String tbReturnUrl = DEFAULT_TBRETURL;
    private volatile int queryInterval = DEFAULT_QUERY_INTERVAL;
    private volatile boolean schemePay = DEFAULT_SCHEME_PAY;
    private volatile boolean interceptBatch = DEFAULT_INTERCEPT_BATCH;
    public boolean enabled = false;
    private volatile boolean degLogMcgw = DEFAULT_DEG_LOG_MCGW;
    private volatile boolean degStartSrvFirst = false;
    /**
     * Null when the applied JSON has no launchAppSwitch array.
     */
    private volatile java.util.List<PackageEntry> launchAppSwitch = null;

    /**
     * A body without the wrapper logs "empty config" and leaves every value unchanged. Malformed
     * JSON is logged and has the same effect.
     */
    private void parseConfigRoot(String json) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        try {
            JSONObject root = new JSONObject(json);
            JSONObject cfg = root.optJSONObject(CONFIG_ROOT_KEY);
            if (cfg != null) {
                applyConfig(cfg);
            } else {
                Logger.warn(TAG, "empty config");
            }
        } catch (Throwable e) {
            Logger.error(e);
        }
    }

    public static void persistConfig(DynamicConfig config, AppConfig ctx) {
        config.writeConfig(ctx);
    }

    public static void feedConfig(DynamicConfig config, String json) {
        config.parseConfigRoot(json);
    }

    /**
     * Stores the flat form that parseConfig reads back on the next load.
     */
    private void writeConfig(AppConfig ctx) {
        try {
            final JSONObject json = buildConfigJson();
            ConfigStore.save(ctx, AppEnvironment.getInstance().getContext(), STORE_KEY, json.toString());
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * Parses the stored flat form; null or empty input keeps the current values.
     */
    private void parseConfig(String json) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        try {
            applyConfig(new JSONObject(json));
        } catch (Throwable e) {
            Logger.error(e);
        }
    }

    /**
     * Each key missing from the object resets its field to the default rather than keeping the
     * earlier value: {"timeout":5000} sets timeout to 5000 and also resets schemePay to true.
     */
    private synchronized void applyConfig(JSONObject json) {
        // Stored without validation; the range check happens on read. A value of 50000 is kept
        // here, getTimeout returns 10000, and a later save writes 10000.
        timeout = json.optInt(KEY_TIMEOUT, DEFAULT_TIMEOUT);
        h5PortDegrade = json.optBoolean(KEY_H5_PORT_DEGRADE, DEFAULT_H5_PORT_DEGRADE);
        tbReturnUrl = json.optString(KEY_TBRETURL, DEFAULT_TBRETURL).trim();
        queryInterval = json.optInt(KEY_CONFIG_QUERY_INTERVAL, DEFAULT_QUERY_INTERVAL);
        // Array items that are not objects are skipped.
        launchAppSwitch = PackageEntry.listFromJson(json.optJSONArray(KEY_LAUNCH_APP_SWITCH));
        schemePay = json.optBoolean(KEY_SCHEME_PAY, DEFAULT_SCHEME_PAY);
        interceptBatch = json.optBoolean(KEY_INTERCEPT_BATCH, DEFAULT_INTERCEPT_BATCH);
        degLogMcgw = json.optBoolean(KEY_DEG_LOG_MCGW, DEFAULT_DEG_LOG_MCGW);
        degStartSrvFirst = json.optBoolean(KEY_DEG_START_SRV_FIRST, false);
    }

    /**
     * The first call reads storage synchronously on the calling thread.
     */
    public static DynamicConfig getInstance() {
        if (instance == null) {
            instance = new DynamicConfig();
            instance.loadConfig();
        }
        return instance;
    }

    private void loadConfig() {
        Context ctx = AppEnvironment.getInstance().getContext();
        // Nothing stored yields null, which parseConfig ignores, so the defaults remain.
        String stored = ConfigStore.load(AppConfig.getInstance(), ctx, STORE_KEY, null);
        parseConfig(stored);
    }

    /**
     * Reads through the getters, so the saved timeout is the range-checked value and each save
     * logs it.
     */
    private synchronized JSONObject buildConfigJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put(KEY_TIMEOUT, getTimeout());
        json.put(KEY_H5_PORT_DEGRADE, isH5PortDegrade());
        json.put(KEY_TBRETURL, getTbReturnUrl());
        json.put(KEY_CONFIG_QUERY_INTERVAL, getQueryInterval());
        // A null list gives a null array, and org.json's put with null removes the key, so
        // reloading leaves launchAppSwitch null again.
        json.put(KEY_LAUNCH_APP_SWITCH, PackageEntry.toJsonArray(getLaunchAppSwitch()));
        json.put(KEY_SCHEME_PAY, isSchemePay());
        json.put(KEY_INTERCEPT_BATCH, isInterceptBatch());
        json.put(KEY_DEG_LOG_MCGW, isDegLogMcgw());
        json.put(KEY_DEG_START_SRV_FIRST, isDegStartSrvFirst());
        return json;
    }

    // Falls back to the default when the configured timeout lies outside the allowed range.
    public int getTimeout() {
        // For example, 500 or 25000 returns 10000, while 15000 returns 15000.
        if (timeout < MIN_TIMEOUT || timeout > MAX_TIMEOUT) {
            Logger.info(TAG, "time(def) = 10000");
            return DEFAULT_TIMEOUT;
        }
        Logger.info(TAG, "time = " + timeout);
        return timeout;
    }

    /**
     * Starts a new thread on every call and returns immediately; updated values appear only after
     * the fetch completes.
     */
    public void fetchConfig(AppConfig ctx, Context androidCtx) {
        Thread thread = new Thread(new ConfigFetchTask(this, ctx, androidCtx));
        thread.start();
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isH5PortDegrade() {
        return h5PortDegrade;
    }

    public boolean isSchemePay() {
        return schemePay;
    }

    public boolean isInterceptBatch() {
        return interceptBatch;
    }

    public int getQueryInterval() {
        return queryInterval;
    }

    public String getTbReturnUrl() {
        return tbReturnUrl;
    }

    public boolean isDegLogMcgw() {
        return degLogMcgw;
    }

    public boolean isDegStartSrvFirst() {
        return degStartSrvFirst;
    }

    public java.util.List<PackageEntry> getLaunchAppSwitch() {
        return launchAppSwitch;
    }

    /**
     * Maps to JSON objects with keys "pn" (packageName), "v" (versionCode) and "pk" (packageKey).
     */
    public static final class PackageEntry {
        public final String packageName;
        public final int versionCode;
        public final String packageKey;

        public PackageEntry(String pn, int v, String pk) {
            this.packageName = pn;
            this.versionCode = v;
            this.packageKey = pk;
        }

        public static PackageEntry fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            // A missing "pn" or "pk" becomes "", and a missing "v" becomes 0.
            return new PackageEntry(json.optString("pn"), json.optInt("v", 0), json.optString("pk"));
        }

        /**
         * Returns null for a null array. Items that are not objects are dropped, so the list can
         * be shorter than the array.
         */
        public static java.util.List<PackageEntry> listFromJson(JSONArray arr) {
            if (arr == null) {
                return null;
            }
            java.util.ArrayList<PackageEntry> result = new java.util.ArrayList();
            int len = arr.length();
            for (int i = 0; i < len; i++) {
                PackageEntry entry = fromJson(arr.optJSONObject(i));
                if (entry != null) {
                    result.add(entry);
                }
            }
            return result;
        }

        public static JSONArray toJsonArray(java.util.List<PackageEntry> list) {
            if (list == null) {
                return null;
            }
            JSONArray arr = new JSONArray();
            for (PackageEntry entry : list) {
                arr.put(toJson(entry));
            }
            return arr;
        }

        public static JSONObject toJson(PackageEntry entry) {
            if (entry == null) {
                return null;
            }
            try {
                return new JSONObject().put("pn", entry.packageName).put("v", entry.versionCode).put("pk", entry.packageKey);
            } catch (JSONException e) {
                Logger.error(e);
                return null;
            }
        }

        @Override
        public String toString() {
            // Prints "null" when toJson fails.
            return String.valueOf(toJson(this));
        }
    }
}

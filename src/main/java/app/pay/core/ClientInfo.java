/*
 * Assembles a semicolon-separated client description from a cached user-agent prefix, real and
 * virtual device identifiers, Wi-Fi details, the SDK type and, when a TidStore is given, an apdid
 * fetched with a three-second limit. The singleton keeps userAgent and clientToken between calls:
 * userAgent is built on first use and reused, while clientToken is refreshed only when
 * buildClientInfo receives a non-null TidStore. Virtual IMEI and IMSI values are created on first
 * request and stored in the virtualImeiAndImsi preferences, so later calls return the stored
 * value. The apdid path submits an ApdidTask, which calls back into getApdid and then fetchApdid.
 */
package app.pay.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.widget.TextView;

import com.alipay.mobilesecuritysdk.face.SecurityClientMobile;

import java.util.HashMap;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import app.pay.PaymentChannels;

import app.statistic.StatisticUtils;

import app.pay.crypto.TriDesKeyHolder;

import app.pay.env.AppConfig;

import app.pay.env.AppEnvironment;

import tid.TidStore;

import app.pay.util.AppInfo;

import app.pay.util.DeviceIdentity;

import app.pay.util.Logger;

public class ClientInfo {
    private static final String PREFS_NAME = "virtualImeiAndImsi";
    private static final String KEY_VIRTUAL_IMSI = "virtual_imsi";
    private static final String KEY_VIRTUAL_IMEI = "virtual_imei";
    /**
     * Created lazily by the synchronized getInstance.
     */
    private static volatile ClientInfo instance;
    /**
     * Set only in buildClientInfo from TidStore.getClientKey; while still null, StringBuilder
     * writes the text "null" into its field.
     */
    private String clientToken;
    private String userAgent;
    /**
     * Extended in the constructor outside the mainland: region R gives "sdk-and-lite_R".
     */
    private  String sdkType = "sdk-and-lite";

    private ClientInfo() {
        String region = PaymentChannels.getRegion();
        if (!PaymentChannels.isMainland()) {
            sdkType = sdkType + "_" + region;
        }
    }

    public static String getVirtualImei() {
        Context ctx = AppEnvironment.getInstance().getContext();
        SharedPreferences prefs = ctx.getSharedPreferences(PREFS_NAME, 0);
        // A stored non-empty value is returned as is, so the IMEI stays stable across calls.
        String imei = prefs.getString(KEY_VIRTUAL_IMEI, null);

        if (TextUtils.isEmpty(imei)) {
            String tid = TidStore.getInstance(ctx).getTid();
            // Without a tid, a random fallback id is used; with a tid, the device IMEI from
            // DeviceIdentity is copied in.
            if (TextUtils.isEmpty(tid)) {
                imei = generateFallbackId();
            } else {
                imei = DeviceIdentity.getInstance(ctx).getImei();
            }
            // If the chosen value is empty, it is still stored, and the next call regenerates it
            // because the isEmpty check fails again.
            prefs.edit().putString(KEY_VIRTUAL_IMEI, imei).apply();
        }
        return imei;
    }


    /**
     * For package p with versionCode 12, this returns "(p;12)". A null context or any lookup
     * failure yields "".
     */
    public static String getPackageVersion(Context ctx) {
        if (ctx != null) {
            try {
                String pkg = ctx.getPackageName();
                int ver = ctx.getPackageManager().getPackageInfo(pkg, 0).versionCode;
                return String.format("(%s;%s)", pkg, ver);
            } catch (Exception ignored) {
            }
        }
        return "";
    }

    /**
     * Entry point used by ApdidTask; it has no time limit of its own, which fetchApdidWithTimeout
     * supplies.
     */
    public static String getApdid(AppConfig ctx, Context androidCtx, HashMap headers) {
        return fetchApdid(ctx, androidCtx, headers);
    }

    public static synchronized ClientInfo getInstance() {
        if (instance == null) {
            instance = new ClientInfo();
        }
        return instance;
    }

    /**
     * Null or empty tokens are ignored. Otherwise the key goes both to the default shared
     * preferences under "trideskey" and into the in-memory TriDesKeyHolder.key.
     */
    public static synchronized void setTriDesKey(String token) {
        if (!TextUtils.isEmpty(token)) {
            Context ctx = AppEnvironment.getInstance().getContext();
            PreferenceManager.getDefaultSharedPreferences(ctx).edit().putString("trideskey", token).apply();
            TriDesKeyHolder.key = token;
        }
    }

    private static String getTextSize2(Context ctx) {
        // The default text size, in pixels, of a fresh TextView becomes the last field of the
        // user-agent prefix, for example "42.0".
        float scale = (new TextView(ctx)).getTextSize();
        return Float.toString(scale);
    }

    private static String fetchApdid(AppConfig ctx, Context androidCtx, HashMap<String, String> headers) {
        String apdid;
        try {
            // Any Throwable from the security SDK is logged and counted as GetApdidEx, and the
            // result becomes "".
            apdid = SecurityClientMobile.GetApdid(androidCtx, headers);
        } catch (Throwable e) {
            Logger.error(e);
            StatisticUtils.logThrowable(ctx, "third", "GetApdidEx", e);
            apdid = "";
        }
        // This also fires after an exception, so one failure records two events. A null result is
        // logged as a warning and returned unchanged.
        if (TextUtils.isEmpty(apdid)) {
            StatisticUtils.logWarn(ctx, "third", "GetApdidNull", "apdid == null");
        }
        Logger.info("mspl", "apdid:" + apdid);
        return apdid;
    }

    private static String getWifiSsid(Context ctx) {
        // Returns "-1" when the WifiManager reports no connection info.
        WifiManager wm = (WifiManager) ctx.getApplicationContext().getSystemService("wifi");
        WifiInfo wi = wm.getConnectionInfo();
        return wi != null ? wi.getSSID() : "-1";
    }

    // Waits at most three seconds for the apdid; returns "" on failure or timeout.
    private static String fetchApdidWithTimeout(AppConfig ctx, Context androidCtx, HashMap<String, String> headers) {
        // Each call gets a fresh executor. The shutdownNow in finally interrupts the task if it is
        // still running after the wait ends.
        ExecutorService executor = Executors.newFixedThreadPool(2);
        Future future = executor.submit(new ApdidTask(ctx, androidCtx, headers));
        String apdid;
        try {
            // A timeout, an exception inside the task and an interrupt are all caught here, logged
            // as GetApdidTimeout, and turn into "".
            apdid = (String) future.get(3000L, TimeUnit.MILLISECONDS);
        } catch (Throwable e) {
            StatisticUtils.logThrowable(ctx, "third", "GetApdidTimeout", e);
            apdid = "";
        } finally {
            executor.shutdownNow();
        }
        return apdid;
    }

    public static String getVirtualImsi() {
        Context ctx = AppEnvironment.getInstance().getContext();
        SharedPreferences prefs = ctx.getSharedPreferences(PREFS_NAME, 0);
        // Precedence on a cache miss: with a tid, the device IMSI; without a tid, a slice of the
        // utdid; with neither, a random fallback id.
        String imsi = prefs.getString(KEY_VIRTUAL_IMSI, null);

        if (TextUtils.isEmpty(imsi)) {
            String tid = TidStore.getInstance(ctx).getTid();
            if (TextUtils.isEmpty(tid)) {
                String utdid = AppEnvironment.getInstance().getUtdid();
                if (TextUtils.isEmpty(utdid)) {
                    imsi = generateFallbackId();
                } else {
                    // Keeps the 15 characters at indices 3 through 17, so the utdid must be at
                    // least 18 characters long.
                    imsi = utdid.substring(3, 18);
                }
            } else {
                imsi = DeviceIdentity.getInstance(ctx).getImsi();
            }
            prefs.edit().putString(KEY_VIRTUAL_IMSI, imsi).apply();
        }
        return imsi;
    }

    private static String getWifiBssid(Context ctx) {
        WifiManager wm = (WifiManager) ctx.getApplicationContext().getSystemService("wifi");
        WifiInfo connectionInfo = wm.getConnectionInfo();
        // Returns "00" when there is no connection info.
        return connectionInfo != null ? connectionInfo.getBSSID() : "00";
    }

    // Hex timestamp followed by a random four-digit number.
    private static String generateFallbackId() {
        long ts = System.currentTimeMillis();
        // nextInt(9000) yields 0 to 8999, so rand is always four digits, 1000 to 9999.
        int rand = 1000 + (new Random()).nextInt(9000);
        // For example, a timestamp of 255 with rand 1234 gives "ff1234".
        return Long.toHexString(ts) + rand;
    }

    private static String getProtocolVersion() {
        return "1";
    }

    /**
     * Contains a semicolon, so it fills two fields of the client description.
     */
    private static String getPlaceholderLocation() {
        return "-1;-1";
    }

    public String getClientToken() {
        return clientToken;
    }

    // Builds the semicolon-separated client description string.
    public String buildClientInfo(AppConfig ctx, TidStore tidStore) {
        // Reads the context from AppEnvironment rather than from the AppConfig argument, which is
        // used only for apdid logging.
        Context androidCtx = AppEnvironment.getInstance().getContext();
        DeviceIdentity devId = DeviceIdentity.getInstance(androidCtx);
        // Built once and cached. Its opening parenthesis stays open until the ")" appended at the
        // very end, so every later field sits inside it.
        if (TextUtils.isEmpty(userAgent)) {
            userAgent = String.format("Msp/15.7.4 (%s;%s;%s;%s;%s;%s", AppInfo.getPlatform(), AppInfo.getOsVersion(), AppInfo.getNetworkType(androidCtx), AppInfo.getCarrier(androidCtx), AppInfo.getLanguage(androidCtx), getTextSize2(androidCtx));
        }

        String configToken = DeviceIdentity.getConfigInstance(androidCtx).getConfigToken();
        String lang = AppInfo.getLocale(androidCtx);
        String protocolVersion = getProtocolVersion();
        String realImsi = devId.getImsi();
        String realImei = devId.getImei();
        String vImsi = getVirtualImsi();
        String vImei = getVirtualImei();
        // With a null TidStore, the token from an earlier call, or null, is reused.
        if (tidStore != null) {
            clientToken = tidStore.getClientKey();
        }

        // The output uses ";" as its separator, so a model "A;B" becomes "A B" to keep field
        // positions intact.
        String manufacturer = Build.MANUFACTURER.replace(";", " ");
        String model = Build.MODEL.replace(";", " ");
        boolean debug = AppEnvironment.isDebuggable();
        String androidId = devId.getAndroidId();
        String wifiSsid = getWifiSsid(androidCtx);
        String wifiBssid = getWifiBssid(androidCtx);
        // Field order fixes each value's position; inserting or reordering a field shifts every
        // later position.
        StringBuilder sb = new StringBuilder();
        sb.append(userAgent);
        sb.append(";");
        sb.append(configToken);
        sb.append(";");
        sb.append(lang);
        sb.append(";");
        sb.append(protocolVersion);
        sb.append(";");
        sb.append(realImsi);
        sb.append(";");
        sb.append(realImei);
        sb.append(";");
        sb.append(clientToken);
        sb.append(";");
        sb.append(manufacturer);
        sb.append(";");
        sb.append(model);
        sb.append(";");
        // Appended as "true" or "false".
        sb.append(debug);
        sb.append(";");
        sb.append(androidId);
        sb.append(";");
        sb.append(getPlaceholderLocation());
        sb.append(";");
        sb.append(sdkType);
        sb.append(";");
        sb.append(vImsi);
        sb.append(";");
        sb.append(vImei);
        sb.append(";");
        sb.append(wifiSsid);
        sb.append(";");
        sb.append(wifiBssid);

        String apdid;
        if (tidStore != null) {
            HashMap<String, String> headers = new HashMap();
            // These headers read the tid from TidStore.getInstance rather than from the tidStore
            // argument.
            headers.put("tid", TidStore.getInstance(androidCtx).getTid());
            headers.put("utdid", AppEnvironment.getInstance().getUtdid());
            // This call can block the caller for up to about three seconds.
            apdid = fetchApdidWithTimeout(ctx, androidCtx, headers);
            // An empty apdid is dropped together with its separator, so the number of fields
            // varies by one.
            if (!TextUtils.isEmpty(apdid)) {
                sb.append(";");
                sb.append(apdid);
            }
        }

        sb.append(")");
        return sb.toString();
    }
}

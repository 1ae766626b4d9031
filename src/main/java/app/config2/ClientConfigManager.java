/*
 * Provides one process-wide entry point to two encrypted config stores: per-app settings and push
 * settings. Most queries reload the relevant store from storage before reading, so they see the
 * latest saved values, then parse a single item. The block and allow lists are comma-separated
 * ids, the push switch and log mode are integer bit flags, and the app's own push switch is the
 * value "1". Parts that fail to parse are skipped or counted as 0.
 */
package app.config2;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;

import app.storage2.FbeContextDelegate;
import app.storage2.LogUtil;

import push.data.ConfigItem;

public class ClientConfigManager implements BlackListChecker {
    private static final String TAG = "ClientConfigManager";
    private AppConfigSettings appSettings;
    private Context context;
    private PushConfigSettings pushSettings;

    private static volatile ClientConfigManager sInstance;

    private ClientConfigManager(Context context) {
        this.context = FbeContextDelegate.getContext(context);
        this.appSettings = new AppConfigSettings(this.context);
        this.pushSettings = new PushConfigSettings(this.context);
    }

    /**
     * The static synchronized method and the inner block both lock the class object, so at most
     * one instance is built, and the context from the first call is the one kept.
     */
    public static synchronized ClientConfigManager getInstance(Context context) {
        ClientConfigManager clientConfigManager;
        synchronized (ClientConfigManager.class) {
            if (sInstance == null) {
                clientConfigManager = new ClientConfigManager(context);
                sInstance = clientConfigManager;
            } else {
                clientConfigManager = sInstance;
            }
        }
        return clientConfigManager;
    }

    /**
     * Building a new instance also loads the data, because the CacheSettings constructor calls
     * reloadClients.
     */
    private void refreshAppSettings() {
        if (this.appSettings == null) {
            this.appSettings = new AppConfigSettings(this.context);
        } else {
            this.appSettings.reloadClients();
        }
    }

    /**
     * As with refreshAppSettings, constructing a new instance loads the store, so both branches
     * return freshly read data.
     */
    private PushConfigSettings getPushSettings() {
        if (this.pushSettings == null) {
            this.pushSettings = new PushConfigSettings(this.context);
        } else {
            this.pushSettings.reloadClients();
        }
        return this.pushSettings;
    }

    public boolean isLogEnabled() {
        int pushMode;
        // Reloading first makes the mode reflect the value stored at call time; a missing or
        // non-numeric mode gives -1, which falls back to the system property.
        this.appSettings.reloadClients();
        pushMode = this.appSettings.getPushMode();

        return AppConfigSettings.isLogFlagSet(pushMode);
    }

    @Override
    public boolean isInBlackList(long appId) {
        boolean isInlist = false;

        String str = getPushSettings().getClientValue("BL");
        if (!(TextUtils.isEmpty(str))) {
            for (String appIdStr :
                    str.split(",")) {
                try {
                    // The list is split on commas and each part is compared as a long. For
                    // example, with BL set to "12,x,34", a lookup of 34 prints the parse error for
                    // x and then returns true.
                    if (!TextUtils.isEmpty(appIdStr) && Long.parseLong(appIdStr) == appId) {
                        return true;
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        return isInlist;
    }

    public void clearAppSettings() {
        this.appSettings.clearClients();
    }

    public String getPushConfig(String key) {
        if (!TextUtils.isEmpty(key)) {
            // This reloads pushSettings directly and relies on the constructor having set it,
            // unlike getPushSettings, which rebuilds it when null.
            this.pushSettings.reloadClients();
            return this.pushSettings.getClientValue(key);
        }
        return null;
    }

    public String getSyncPolicy() {
        return getPushSettings().getClientValue("CSPT");
    }

    public Set<Long> getWhiteList() {
        Set<Long> hashSet = new HashSet<>();
        // Parts that are not valid longs are skipped, so "1,,2" yields {1, 2}.
        String whiteList = getPushConfig("WLL");
        if (!TextUtils.isEmpty(whiteList)) {
            for (String str : whiteList.split(",")) {
                try {
                    hashSet.add(Long.parseLong(str));
                } catch (Exception e) {
                }
            }
        }
        LogUtil.d(TAG, " initWhiteLogList " + hashSet);
        return hashSet;
    }

    public boolean isPushSwitchEnabled() {
        int i;
        String str = getPushSettings().getClientValue("PSM");
        if (!TextUtils.isEmpty(str)) {
            try {
                i = Integer.parseInt(str);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                i = 0;
            }
        } else {
            i = 0;
        }
        // Only bit 2 (value 4) of PSM counts: "6" gives true and "3" gives false, and a missing or
        // non-numeric value counts as 0, giving false.
        return (i & 4) != 0;
    }

    public boolean isLogFlagEnabled(int i) {
        return AppConfigSettings.isLogFlagSet(i);
    }

    public boolean isAppPushEnabled() {
        refreshAppSettings();
        // The item is keyed by this app's package name. A value of exactly "1" enables push, any
        // other value disables it, and no item at all counts as enabled.
        ConfigItem findAppClient = this.appSettings.findAppClient(this.context.getPackageName());
        if (findAppClient != null) {
            return "1".equals(findAppClient.getValue());
        }
        return true;
    }

    public Set<String> getSubscribedTags() {
        return null;
    }
}

/*
 * Loads the encrypted per-app configuration from its own store and exposes it as key/value
 * ConfigItems. CacheSettings reads the stored string, passes it to decrypt here (Base64 then
 * CryptoUtils with the shared key and IV), and hands the plaintext to parseClients. findAppClient
 * and getPushMode look items up under the shared lock, and isLogFlagSet turns a push mode into a
 * logging decision.
 */
package app.config2;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import java.util.ArrayList;
import java.util.List;

import app.storage2.CryptoUtils;
import app.storage2.LogUtil;
import app.storage2.PushUtils;

import push.data.ConfigItem;

public final class AppConfigSettings extends CacheSettings<ConfigItem> {
    public AppConfigSettings(Context context) {
        super(context);
    }

    // -1 means no mode is configured; then the system log property decides
    public static boolean isLogFlagSet(int i) {
        // When a mode is set, only bit 0 decides: a mode of 3 gives true and a mode of 2 gives
        // false.
        if (i != -1) {
            if ((i & 1) == 0) {
                return false;
            }
            return true;
        } else if (PushUtils.getSystemProperty("persist.sys.log.ctrl", "no").equals("yes")) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final String getStoreName() {
        return "com.vivo.pushservice.back_up";
    }

    @Override
    public final List<ConfigItem> parseClients(String str) {
        // An empty input yields null, which loadClients treats as nothing to add.
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        List<ConfigItem> arrayList = new ArrayList<>();
        if (!TextUtils.isEmpty(str)) {
            // Entries are separated by @# and each entry is key,value, with the value taken after
            // the first comma. For example "push_mode,3@#a,b,c" gives push_mode=3 and a="b,c". An
            // entry with no comma, or one like "a," whose split leaves a single part, is dropped.
            for (String trim : str.trim().split("@#")) {
                String trim2 = trim.trim();
                String[] split = trim2.trim().split(",");
                if (split.length >= 2) {
                    try {
                        arrayList.add(new ConfigItem(split[0], trim2.substring(split[0].length() + 1)));
                    } catch (Exception e) {
                        LogUtil.d("AppConfigSettings", "str2Clients E: " + e);
                    }
                }
            }
        }
        return arrayList;
    }

    @Override
    public final String decrypt(String str) throws Exception {
        // Base64 flag 2 is NO_WRAP, and the decrypted bytes are read as UTF-8.
        return new String(CryptoUtils.decrypt(CryptoUtils.convertKey(getEncryptKey()), CryptoUtils.convertKey(getEncryptIv()), Base64.decode(str, 2)), "utf-8");
    }

    public final int getPushMode() {
        ConfigItem findAppClient = findAppClient("push_mode");
        if (!(findAppClient == null || TextUtils.isEmpty(findAppClient.getValue()))) {
            try {
                return Integer.parseInt(findAppClient.getValue());
            } catch (Exception e) {
            }
        }
        // A missing item, an empty value or a non-integer value all give -1, which isLogFlagSet
        // treats as no mode configured.
        return -1;
    }

    public final ConfigItem findAppClient(String str) {
        // Takes the static lock shared with reloadClients and clearClients, so a lookup never sees
        // a half-loaded list; the first item with an exactly equal key is returned.
        synchronized (CacheSettings.lock) {
            for (ConfigItem configItem : this.clients) {
                if (!TextUtils.isEmpty(configItem.getKey()) && configItem.getKey().equals(str)) {
                    return configItem;
                }
            }
            return null;
        }
    }
}

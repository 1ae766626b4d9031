/*
 * Holds the general push configuration as key/value ConfigItems that CacheSettings loads from its
 * own store. decrypt Base64-decodes the stored text and decrypts it with the shared key and IV,
 * and parseClients splits the plaintext into entries. getClientValue returns the value of the
 * first item whose key matches, under the shared lock.
 */
package app.config2;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import java.util.ArrayList;
import java.util.List;

import app.storage2.CryptoUtils;
import app.storage2.LogUtil;

import push.data.ConfigItem;

public final class PushConfigSettings extends CacheSettings<ConfigItem> {
    public PushConfigSettings(Context context) {
        super(context);
    }

    @Override
    public final String getStoreName() {
        return "com.vivo.pushservice.other";
    }

    @Override
    public final List<ConfigItem> parseClients(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        List<ConfigItem> arrayList = new ArrayList<>();
        // Each @#-separated entry is key,value with the value taken after the first comma, so
        // "BL,1,2" gives key BL and value "1,2". An entry with no comma is skipped, and a failure
        // while building an item is logged without stopping the remaining entries.
        for (String trim : str.trim().split("@#")) {
            String trim2 = trim.trim();
            String[] split = trim2.trim().split(",");
            if (split.length >= 2) {
                try {
                    arrayList.add(new ConfigItem(split[0], trim2.substring(split[0].length() + 1)));
                } catch (Exception e) {
                    LogUtil.d("PushConfigSettings", "str2Clients E: " + e);
                }
            }
        }
        return arrayList;
    }

    @Override
    public final String decrypt(String str) throws Exception {
        return new String(CryptoUtils.decrypt(CryptoUtils.convertKey(getEncryptKey()), CryptoUtils.convertKey(getEncryptIv()), Base64.decode(str, 2)), "utf-8");
    }

    public final String getClientValue(String key) {
        // A missing key yields null, which ClientConfigManager's callers treat the same as an
        // empty value through TextUtils.isEmpty.
        synchronized (CacheSettings.lock) {
            for (ConfigItem configItem : this.clients) {
                if (!TextUtils.isEmpty(configItem.getKey()) && configItem.getKey().equals(key)) {
                    return configItem.getValue();
                }
            }
            return null;
        }
    }
}

// Stand-in for the MiPush SDK's applier of updated cloud config (the SDK is not served): on an
// update it re-reads the awake-info upload way into PushManager.
package util;

import android.content.Context;

import app.connection.ConfigManager;
import app.util4.ConfigKey;
import app.util4.PushManager;

public final class ConfigApplier {
    private ConfigApplier() {
    }

    public static void apply(Context context) {
        PushManager.getInstance(context).setCode(
                ConfigManager.getInstance(context).getInt(ConfigKey.AwakeInfoUploadWaySwitch.getKey(), 0));
    }
}

/*
 * Config task that reads the AwakeInfoUploadWaySwitch integer from ConfigManager and passes it to
 * PushManager.setCode; configSource and version go straight to the ConfigTask base.
 */
package push.internal;

import android.content.Context;

import app.connection.ConfigManager;

import app.util4.ConfigKey;
import app.util4.PushManager;

public final class AwakeInfoUploadTask extends ConfigManager.ConfigTask {

    public final Context context;

    public AwakeInfoUploadTask(int configSource, String version, Context context) {
        super(configSource, version);
        this.context = context;
    }

    @Override
    public void execute() {
        // A missing key yields the default 0, so setCode(0) is still called rather than skipped.
        PushManager.getInstance(context).setCode(
                ConfigManager.getInstance(context).getInt(ConfigKey.AwakeInfoUploadWaySwitch.getKey(), 0));
    }
}

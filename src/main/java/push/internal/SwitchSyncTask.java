package push.internal;

import com.xiaomi.mipush.sdk.f;
import com.xiaomi.mipush.sdk.i;

import app.connection.ConfigManager;

import app.util4.ConfigKey;

/**
 * Configuration callback that syncs the aggregate push switch.
 */
public class SwitchSyncTask extends ConfigManager.UpdateCallback {
    public final f client;

    /**
     * Creates a new switch sync task.
     *
     * @param client the client holding the switch state
     * @param type the event descriptor category
     * @param key the registered configuration key
     */
    public SwitchSyncTask(f client, int type, String key) {
        super(type, key);
        this.client = client;
    }

    /**
     * Reads the aggregate push switch and applies it when it differs from the current state.
     */
    @Override
    public void onUpdate() {
        // True is used when the key has no stored value.
        boolean enabled = ConfigManager.getInstance(f.a(this.client)).getBoolean(ConfigKey.AggregatePushSwitch.getKey(), true);
        // Only a change is applied, so repeated updates with the same value skip both calls below.
        if (f.a_5(this.client) != enabled) {
            f.a(this.client, enabled);
            i.b(f.a(this.client));
        }
    }
}

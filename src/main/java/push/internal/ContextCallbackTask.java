package push.internal;

import android.content.Context;

import app.connection.ConfigManager;

import util.ConfigApplier;

/**
 * Configuration callback that runs a routine with the given context.
 */
public final class ContextCallbackTask extends ConfigManager.UpdateCallback {

    public final Context context;

    /**
     * Constructs a new context callback task.
     *
     * @param type the configuration event type
     * @param key the configuration key
     * @param context the application context
     */
    public ContextCallbackTask(int type, String key, Context context) {
        // The type and key go unchanged to the base callback; only the context is kept here.
        super(type, key);
        this.context = context;
    }

    /**
     * Executes the callback with the stored context.
     */
    @Override
    public void onUpdate() {
        // Runs on every update with the context captured at construction.
        ConfigApplier.apply(this.context);
    }
}

// Stand-in for the MiPush SDK's online-config store (the SDK is not served; app/util4,
// app/connection and push/internal read config values by int key). Values and the version of
// each config type are kept in SharedPreferences; config items arrive from the push service's
// cloud config, which does not come on this host, so readers get their defaults until then.
// flush commits what was set and runs the update callbacks registered with addCallback.
package app.connection;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

import app.util4.ConfigType;

public final class ConfigManager {
    /** A task run when a config source of some version is applied. */
    public abstract static class ConfigTask {
        public final int configSource;
        public final String version;

        public ConfigTask(int configSource, String version) {
            this.configSource = configSource;
            this.version = version;
        }

        public abstract void execute();
    }

    /** A callback run after config items were updated. */
    public abstract static class UpdateCallback {
        public final int type;
        public final String key;

        public UpdateCallback(int type, String key) {
            this.type = type;
            this.key = key;
        }

        public abstract void onUpdate();
    }

    private static ConfigManager instance;

    private final SharedPreferences prefs;
    private final List<UpdateCallback> callbacks = new ArrayList<>();
    private SharedPreferences.Editor pending;

    private ConfigManager(Context context) {
        prefs = context.getSharedPreferences("mipush_oc", Context.MODE_PRIVATE);
    }

    public static synchronized ConfigManager getInstance(Context context) {
        if (instance == null) {
            instance = new ConfigManager(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    public synchronized void addCallback(UpdateCallback callback) {
        callbacks.add(callback);
    }

    public int getInt(int key, int defaultValue) {
        return prefs.getInt("oc_" + key, defaultValue);
    }

    public boolean getBoolean(int key, boolean defaultValue) {
        return prefs.getBoolean("oc_" + key, defaultValue);
    }

    /** The stored version of a config type, or the given default. */
    public int dispatchCommand(ConfigType type, int defaultVersion) {
        return prefs.getInt("oc_version_" + type.getValue(), defaultVersion);
    }

    private synchronized SharedPreferences.Editor editor() {
        if (pending == null) {
            pending = prefs.edit();
        }
        return pending;
    }

    /** Stores items; a null value removes its key. */
    public synchronized void sendConfigItems(List<Pair<Integer, Object>> items) {
        if (items == null) {
            return;
        }
        SharedPreferences.Editor editor = editor();
        for (Pair<Integer, Object> item : items) {
            String key = "oc_" + item.first;
            Object value = item.second;
            if (value == null) {
                editor.remove(key);
            } else if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            } else if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else {
                editor.putString(key, String.valueOf(value));
            }
        }
    }

    /** Stores the version of each config type and their items. */
    public synchronized void setBulkConfigs(List<Pair<Integer, Integer>> versions, List<Pair<Integer, Object>> items) {
        SharedPreferences.Editor editor = editor();
        for (Pair<Integer, Integer> version : versions) {
            editor.putInt("oc_version_" + version.first, version.second);
        }
        sendConfigItems(items);
    }

    /** Commits what was set and runs the update callbacks. */
    public void flush() {
        List<UpdateCallback> toRun;
        synchronized (this) {
            if (pending != null) {
                pending.apply();
                pending = null;
            }
            toRun = new ArrayList<>(callbacks);
        }
        for (UpdateCallback callback : toRun) {
            callback.onUpdate();
        }
    }
}

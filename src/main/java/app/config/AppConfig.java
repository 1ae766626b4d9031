package app.config;

import android.content.Context;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import api.GoodsIconLoader;
import api.ImageUrlUtils;

import service.impl.DefaultAppConfig;

/**
 * This class wraps operation of app config.
 *
 */
@Deprecated
public abstract class AppConfig implements GoodsIconLoader {
    /**
     * One config per package name. Entries are never removed, so every call for a package returns
     * the same object for the life of the process.
     */
    private static final Map<String, AppConfig> instances = new HashMap<>();
    private static final Object instanceLock = new Object();

    public static AppConfig getInstance(Context context) {
        // Uses the application context when there is one, so the static cache does not keep a
        // short-lived context alive.
        Context appContext = context.getApplicationContext();
        if (appContext != null) {
            context = appContext;
        }
        return getInstanceForPackage(context, context.getPackageName());
    }

    public static AppConfig getInstanceForPackage(Context context, String packageName) {
        // Lookup and insert share one lock, so two threads asking for the same package never
        // create two configs.
        synchronized (instanceLock) {
            AppConfig config = instances.get(packageName);
            if (config == null) {
                config = new DefaultAppConfig(context, packageName);
                instances.put(packageName, config);
            }
            return config;
        }
    }

    /**
     * Open the configuration item input stream.
     *
     * @param inputStream the configuration stream
     */
    public abstract void loadStream(InputStream inputStream);

    /**
     * Set custom {@link ConfigStreamLoader}.
     *
     * @param source the loader providing the configuration stream
     */
    public abstract void setConfigSource(ConfigStreamLoader source);

    /**
     * Set configuration item information. If the configuration item with the specified key already exists, the value of the configuration
     * item is updated.
     *
     * @param key
     * @param value
     */
    public abstract void setValue(String key, String value);

    /**
     * Set the policy for routing requests to regional servers.
     *
     * @param routePolicy
     */
    public abstract void setRegionPolicy(ImageUrlUtils routePolicy);
}

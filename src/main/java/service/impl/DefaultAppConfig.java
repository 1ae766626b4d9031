/*
 * Holds the mutable configuration of one package: a pending stream source, key overrides from
 * setValue and a route policy. The reader is created lazily on the first read, from the pending
 * source if one was set and otherwise from resources. Once the reader exists, an AUTO route policy
 * is resolved from it. Lookups check overrides, then providers, then the reader, so loadStream or
 * setConfigSource must be called before the first read to take effect.
 */
package service.impl;

import android.content.Context;
import android.util.Log;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import api.ImageUrlUtils;
import api.ProviderRegistry;

import app.config.AppConfig;
import app.config.ConfigStreamLoader;

public class DefaultAppConfig extends AppConfig {
    /**
     * Guards lazy reader creation; reader is volatile so the unlocked null check of double-checked
     * locking sees a fully built reader.
     */
    private final Object readerLock = new Object();
    private final String packageName;
    private final Context context;
    private volatile ConfigReader reader;
    private ConfigStreamLoader pendingSource;
    private ImageUrlUtils routePolicy = ImageUrlUtils.AUTO;
    private final Map<String, String> overrides = new HashMap<>();

    public DefaultAppConfig(Context context, String packageName) {
        this.context = context;
        this.packageName = packageName;
    }

    /**
     * The pending source is used at most once: its stream is read, the loader closed and the
     * reference dropped, so later reads never reopen it.
     */
    private void ensureReaderLoaded() {
        if (reader == null) {
            synchronized (readerLock) {
                if (reader == null) {
                    if (pendingSource != null) {
                        reader = new StreamConfigReader(pendingSource.getStream());
                        pendingSource.close();
                        pendingSource = null;
                    } else {
                        reader = new ResourceConfigReader(context, packageName);
                    }
                }
                updateRegion();
            }
        }
    }

    /**
     * Wraps an already open stream in a loader that hands back that same stream.
     */
    private static ConfigStreamLoader createStreamSource(final Context context, final InputStream stream) {
        return new ConfigStreamLoader(context) {
            @Override
            public InputStream openStream(Context context) {
                return stream;
            }
        };
    }

    /**
     * Unlike ConnectOptions there is no cache here, so the provider runs on every lookup of its
     * key.
     */
    private String getProviderValue(String key) {
        Map<String, ProviderRegistry.ValueProvider> providers = ProviderRegistry.getProviders();
        if (!providers.containsKey(key)) {
            return null;
        }
        ProviderRegistry.ValueProvider provider = providers.get(key);
        return provider != null ? provider.resolve(this) : null;
    }

    /**
     * Strips all leading slashes and prepends exactly one: "client/app_id" and "//client/app_id"
     * both become "/client/app_id", and an empty path becomes "/".
     */
    private static String normalizePath(String path) {
        int index = 0;
        int length = path.length();
        if (length > 0) {
            while (index < length && path.charAt(index) == '/') {
                index++;
            }
        }
        return '/' + path.substring(index);
    }

    private void updateRegion() {
        // An explicit policy from setRegionPolicy survives reader loading; with no reader the
        // policy stays AUTO and only a warning is logged.
        if (this.routePolicy != ImageUrlUtils.AUTO) {
            return;
        }
        if (reader != null) {
            String region = reader.read("/region", null);
            String policy = reader.read("/agcgw/url", null);
            this.routePolicy = ConfigUtils.createRoutePolicy(region, policy);
            return;
        }
        Log.w("AGConnectServiceConfig", "get route fail , config not ready");
    }

    @Override
    public void loadStream(InputStream inputStream) {
        setConfigSource(createStreamSource(context, inputStream));
    }

    @Override
    public String getConfigId() {
        // Every instance reports this same id, whatever its package.
        return "DEFAULT_INSTANCE";
    }

    @Override
    public boolean readBoolean(String key) {
        return getBoolean(key, false);
    }

    @Override
    public int readInt(String key) {
        return getInt(key, 0);
    }

    @Override
    public String readString(String key) {
        return getString(key, null);
    }

    @Override
    public ImageUrlUtils getRoutePolicy() {
        // Loading is triggered only while the policy is still AUTO and no reader exists; otherwise
        // the stored policy is returned as is.
        if (routePolicy == ImageUrlUtils.AUTO && reader == null) {
            ensureReaderLoaded();
        }
        return routePolicy;
    }

    @Override
    public void setConfigSource(ConfigStreamLoader source) {
        pendingSource = source;
    }

    @Override
    public void setValue(String key, String value) {
        // A repeated key replaces the earlier value.
        overrides.put(ConfigUtils.normalizeKey(key), value);
    }

    @Override
    public void setRegionPolicy(ImageUrlUtils routePolicy) {
        this.routePolicy = routePolicy;
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        return Boolean.parseBoolean(getString(key, String.valueOf(defaultValue)));
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public int getInt(String key, int defaultValue) {
        try {
            return Integer.parseInt(getString(key, String.valueOf(defaultValue)));
        } catch (NumberFormatException ignored) {
            return defaultValue;
        }
    }

    @Override
    public String getPackageName() {
        return packageName;
    }

    @Override
    public String getString(String path, String defaultValue) {
        // Unlike ConnectOptions, a null path throws instead of returning defaultValue, and the
        // reader is ensured before the final reader.read.
        Objects.requireNonNull(path, "path must not be null.");
        if (reader == null) {
            ensureReaderLoaded();
        }
        String normalized = normalizePath(path);
        String override = overrides.get(normalized);
        if (override != null) {
            return override;
        }
        String provided = getProviderValue(normalized);
        return provided != null ? provided : reader.read(normalized, defaultValue);
    }
}

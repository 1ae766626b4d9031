/*
 * Answers configuration lookups for one package from three layered sources: a custom key-value
 * map, values computed by registered providers, and a reader built either from a supplied stream
 * or from the app's resources. The constructor settles every field once. This includes resolving
 * an AUTO route policy from the reader and deriving an id from the other fields when none is
 * given. Each typed getter goes through getString and parses the string, and the read variants fix
 * the defaults at false, 0 and null.
 */
package service.impl;

import android.content.Context;
import android.util.Log;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import api.GoodsIconLoader;
import api.ImageUrlUtils;
import api.ProviderRegistry;

import service.core.ServiceDescriptor;

import org.json.JSONObject;

/**
 * Default implementation class of the {@link GoodsIconLoader} information.
 */
public class ConnectOptions implements GoodsIconLoader {

    /**
     * Provider results keyed by normalized key, filled lazily by resolveValue and never cleared,
     * so each provider runs at most once per instance; a null result is cached too, since
     * containsKey still finds the key.
     */
    private final Map<String, String> resolvedCache;

    private final Map<String, String> customConfig;

    private final String packageName;

    private final ImageUrlUtils routePolicy;

    private final ConfigReader reader;

    private final Context context;

    private final List<ServiceDescriptor> serviceDescriptors;

    private final String configId;

    /**
     * Constructor
     *
     * @param context                   Application Context
     * @param packageName               the packageName
     * @param routePolicy               the route policy
     * @param inputStream               the configuration stream
     * @param customConfig              the custom config map
     * @param serviceDescriptors        the list of serviceDescriptors
     * @param configId                  the config id
     */
    public ConnectOptions(Context context, String packageName, ImageUrlUtils routePolicy, InputStream inputStream,
                           Map<String, String> customConfig, List<ServiceDescriptor> serviceDescriptors, String configId) {
        this.resolvedCache = new HashMap<>();
        this.context = context;
        if (packageName == null) {
            packageName = context.getPackageName();
        }
        this.packageName = packageName;
        // A supplied stream wins over resources, and this constructor closes it right after
        // building the reader, so the caller must not reuse it.
        if (inputStream != null) {
            reader = new StreamConfigReader(inputStream);
            ConfigUtils.close(inputStream);
        } else {
            reader = new ResourceConfigReader(context, packageName);
        }
        // Warn when the configuration file has the outdated version.
        if ("1.0".equals(reader.read("/configuration_version", null))) {
            Log.e("AGConnectOptionsImpl", "The file version does not match, please download the latest agconnect-services.json " +
                    "from the AGC website.");
        }
        // AUTO is replaced by a policy built from the reader's /region and /agcgw/url values,
        // without consulting custom entries or providers; any other policy is kept as passed.
        this.routePolicy = routePolicy == ImageUrlUtils.AUTO ? ConfigUtils.createRoutePolicy(reader.read(
                        "/region", null), reader.read("/agcgw/url", null)) : routePolicy;
        this.customConfig = ConfigUtils.copyMap(customConfig);
        this.serviceDescriptors = serviceDescriptors;
        // Set last because computeConfigId reads packageName, routePolicy, reader and
        // customConfig, which must already be assigned.
        this.configId = configId == null ? computeConfigId() : configId;
    }

    /**
     * Handles only keys registered with ProviderRegistry; a registered key whose provider is null
     * returns null without caching, and each provider receives this instance so it can read other
     * options.
     */
    private String resolveValue(String key) {
        Map<String, ProviderRegistry.ValueProvider> providers = ProviderRegistry.getProviders();
        if (providers.containsKey(key)) {
            if (resolvedCache.containsKey(key)) {
                return resolvedCache.get(key);
            }
            ProviderRegistry.ValueProvider valueProvider = providers.get(key);
            if (valueProvider == null) {
                return null;
            }
            String value = valueProvider.resolve(this);
            resolvedCache.put(key, value);
            return value;
        }
        return null;
    }

    /**
     * Build a configuration ID based on All fields.
     *
     * @return the unique id
     */
    private String computeConfigId() {
        // The id is the decimal hash of a string like {packageName='p', routePolicy=...,
        // reader=h1, customConfigMap=h2}; the hash may be negative, giving an id such as "-12345",
        // and equal inputs give equal ids.
        StringBuilder onlyKey = new StringBuilder();
        onlyKey.append("{packageName='").append(packageName).append('\'').append(", routePolicy=").append(routePolicy)
                .append(", reader=").append(reader.toString().hashCode()).append(", customConfigMap=")
                .append(new JSONObject(customConfig).toString().hashCode()).append('}');
        return String.valueOf(onlyKey.toString().hashCode());
    }

    @Override
    public String getConfigId() {
        return this.configId;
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
        return this.routePolicy;
    }

    /**
     * Get service registration information.
     *
     * @return The registered service information.
     */
    public List<ServiceDescriptor> getServiceDescriptors() {
        return this.serviceDescriptors;
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        // Only "true" in any letter case parses as true; a stored "1" or "yes" gives false, not
        // defaultValue.
        return Boolean.parseBoolean(getString(key, String.valueOf(defaultValue)));
    }

    @Override
    public Context getContext() {
        return this.context;
    }

    @Override
    public int getInt(String key, int defaultValue) {
        try {
            // A non-numeric value such as "1.5" falls back to defaultValue; a missing key just
            // parses String.valueOf(defaultValue) back.
            return Integer.parseInt(getString(key, String.valueOf(defaultValue)));
        } catch (NumberFormatException ignore) {
            return defaultValue;
        }
    }

    @Override
    public String getPackageName() {
        return this.packageName;
    }

    @Override
    public String getString(String key, String defaultValue) {
        // A null key returns defaultValue without touching any source.
        if (key == null) {
            return defaultValue;
        }
        // Normalizing first gives all three layers one key form; the first non-null of custom map,
        // provider and reader wins, so a custom entry hides provider and file values.
        String configKey = ConfigUtils.normalizeKey(key);
        String value = customConfig.get(configKey);
        if (value != null) {
            return value;
        }
        value = resolveValue(configKey);
        return value != null ? value : reader.read(configKey, defaultValue);
    }
}

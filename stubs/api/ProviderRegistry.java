// Stand-in for the value provider registry of Huawei's AGConnect core (not served): settings
// computed by a provider instead of read from the config file, by path. None is registered here.
package api;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ProviderRegistry {
    private static final Map<String, ValueProvider> providers = new HashMap<>();

    private ProviderRegistry() {
    }

    public static Map<String, ValueProvider> getProviders() {
        synchronized (providers) {
            return Collections.unmodifiableMap(new HashMap<>(providers));
        }
    }

    public interface ValueProvider {
        String resolve(GoodsIconLoader options);
    }
}

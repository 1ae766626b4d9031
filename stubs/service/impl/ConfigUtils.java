// Stand-in for the config helpers of Huawei's AGConnect core (not served): closing streams, the
// route policy named by the config file, copies of the custom settings, and key paths in the
// "/a/b" form.
package service.impl;

import java.io.Closeable;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import api.ImageUrlUtils;

public final class ConfigUtils {
    private ConfigUtils() {
    }

    public static void close(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
            // nothing more to do with a stream that failed to close
        }
    }

    /**
     * The region of the config file, or AUTO when it names none.
     */
    public static ImageUrlUtils createRoutePolicy(String region, String gatewayUrl) {
        if (region == null || region.isEmpty()) {
            return ImageUrlUtils.AUTO;
        }
        return new ImageUrlUtils(region);
    }

    /**
     * Keys are normalised; a null map gives an empty one.
     */
    public static Map<String, String> copyMap(Map<String, String> map) {
        Map<String, String> copy = new HashMap<>();
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                copy.put(normalizeKey(entry.getKey()), entry.getValue());
            }
        }
        return copy;
    }

    /**
     * One leading '/', whatever the key starts with: "client/app_id" gives "/client/app_id".
     */
    public static String normalizeKey(String key) {
        int index = 0;
        while (index < key.length() && key.charAt(index) == '/') {
            index++;
        }
        return '/' + key.substring(index);
    }
}

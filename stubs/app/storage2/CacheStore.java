// Stand-in for the vivo push SDK's settings cache (the SDK is not served), called by app/config2
// before it reloads a store. The cache belongs to the vivo push service, which this host does
// not have; the stand-in only notes which stores were prepared.
package app.storage2;

import java.util.HashSet;
import java.util.Set;

public final class CacheStore {
    private static final Set<String> PREPARED = new HashSet<>();

    private CacheStore() {
    }

    public static synchronized void prepare(String storeName) {
        if (PREPARED.add(storeName)) {
            LogUtil.d("CacheStore", "prepared " + storeName);
        }
    }
}

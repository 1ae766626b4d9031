// Stand-in for the collection helper of the MiPush SDK (the SDK is not served).
package app.util4;

import java.util.Collection;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}

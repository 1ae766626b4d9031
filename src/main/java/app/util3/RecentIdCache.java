/*
 * Remembers the last ten ids given to markAndDispatch in an LRU cache. It posts a Marker event on
 * EventBus the first time an id is marked, and not again while that id stays cached. contains
 * checks a snapshot, so it does not change recency.
 */
package app.util3;

import android.text.TextUtils;
import android.util.LruCache;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class RecentIdCache {

    private static LruCache<String, String> cache = new LruCache<>(10);

    public static boolean contains(int id) {
        String key = id + "";
        Map<String, String> value = cache.snapshot();
        if (value.containsKey(key)) {
            return true;
        }

        return false;
    }

    public static void markAndDispatch(int id) {
        String key = id + "";
        String value =  cache.get(key);
        if (TextUtils.isEmpty(value)) {
            cache.put(key, key);
            EventBus.getDefault().post(Marker.of());
        }
    }

    public static class Marker {
        public static Marker of() {
            return create();
        }

        private static Marker create() {
            return new Marker();
        }
    }
}

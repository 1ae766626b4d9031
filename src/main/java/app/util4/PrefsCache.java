/*
 * Keeps SharedPreferences string values in memory, grouped by preferences file and key, behind one
 * process-wide instance. putString updates the map at once and posts a PrefsWriter to a
 * main-thread Handler, which commits the value to disk later. getString answers from the map first
 * and falls back to SharedPreferences opened with MODE_MULTI_PROCESS. The public methods and the
 * map helpers are synchronized on the single instance.
 */
package app.util4;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class PrefsCache {

    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile PrefsCache inst;

    private Context context;
    private Handler handler;
    private Map<String, Map<String, String>> cache;

    private PrefsCache(Context context) {
        this.context = context;
        this.handler = new Handler(Looper.getMainLooper());
        this.cache = new HashMap();
    }

    /**
     * Static accessor that PrefsWriter uses to reach the stored context when it runs.
     */
    public static Context getContext(PrefsCache prefsCache) {
        return prefsCache.context;
    }

    /**
     * The context from the first call is kept in the static instance; contexts passed on later
     * calls are ignored.
     */
    public static PrefsCache getInstance(final Context context) {
        if (inst == null) {
            synchronized (PrefsCache.class) {
                if (inst == null) {
                    inst = new PrefsCache(context);
                }
            }
        }
        return inst;
    }

    /**
     * Returns "" for an empty name or key or for an unknown file, but null when the file is cached
     * without that key, since Map.get gives null there.
     */
    private synchronized String getCached(String prefsName, String key) {
        try {
            if (this.cache == null || TextUtils.isEmpty(prefsName) || TextUtils.isEmpty(key)) {
                return "";
            }
            Map<String, String> m = this.cache.get(prefsName);
            if (m != null) {
                return m.get(key);
            }
            return "";
        } catch (Throwable e) {
            return "";
        }
    }

    private synchronized void putCached(String prefsName, String key, String value) {
        if (this.cache == null) {
            this.cache = new HashMap();
        }
        Map<String, String> m = this.cache.get(prefsName);
        // A newly created inner map only becomes reachable through the put back into cache below.
        if (m == null) {
            m = new HashMap();
        }
        m.put(key, value);
        this.cache.put(prefsName, m);
    }


    /**
     * A cached value that is null falls through to SharedPreferences. An empty string stored
     * through putString counts as a cache hit.
     */
    public synchronized String getString(String prefsName, String key, String defVal) {
        // An empty cached string is answered here, because the isEmpty test below would otherwise
        // send it on to SharedPreferences.
        Map<String, String> m = TextUtils.isEmpty(prefsName) || TextUtils.isEmpty(key) || this.cache == null ? null : this.cache.get(prefsName);
        if (m != null && "".equals(m.get(key))) {
            return "";
        }
        String cacheResult = this.getCached(prefsName, key);
        // A null or empty cache result reads the file, so keys never written through putString
        // come from disk, with defVal as the fallback.
        return !TextUtils.isEmpty(cacheResult) ? cacheResult : this.context.getSharedPreferences(prefsName, Context.MODE_MULTI_PROCESS).getString(key, defVal);
    }


    public synchronized void putString(String prefsName, String key, String value) {
        this.putCached(prefsName, key, value);
        // The disk write runs later on the main thread; until then getString serves this value
        // from the map.
        this.handler.post(new PrefsWriter(this, prefsName, key, value));
    }



}

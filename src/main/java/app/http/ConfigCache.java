/*
 * Holds server-delivered config values in a static map and answers lookups from it. loadParams
 * replaces the map, builds a comma-joined filter string from the three preload keys, then passes
 * the "app_trace" value to UserIdTracker, so getParam and isPreloadUrl depend on it having run
 * first. resolveImageUrl prefixes relative image paths with the loaded "image_url" value,
 * optionally adding a square resize query.
 */
package app.http;

import android.content.Intent;
import android.text.TextUtils;

import com.telvavan.yindui.base.application.App;
import com.telvavan.yindui.login.activity.SplashActivity;

import java.util.HashMap;
import java.util.Map;

import app.lifecycle.AppActivityTracker;

import monitor.ImageUrlUtils.UserIdTracker;

public class ConfigCache {
    public static Map<String, String> params = new HashMap<>();
    // Comma-separated config values of PRELOAD_KEYS, each followed by a comma
    private static String keyFilter;
    private static final String[] PRELOAD_KEYS = {
            "user_online_keep",
            "friend_room_first",
            "friend_time"
    };

    public static boolean isLoaded() {
        return params != null && params.size() > 0;
    }

    public static void clear() {
        params.clear();
    }

    public static String resolveImageUrl(String url) {
        return resolveImageUrl(url, 0);
    }

    public static String resolveImageUrl(String url, int size) {
        if (TextUtils.isEmpty(url)) return "";
        if (!url.startsWith("http://") && !url.startsWith("https://")
                && !url.startsWith("/storage") && !url.startsWith("file")
                && !url.contains("com.brarito.echat")) {
            String imgUrl = params.get("image_url");
            if (!TextUtils.isEmpty(imgUrl) && !TextUtils.isEmpty(url)) {
                if (size <= 0) {
                    url = imgUrl + url;
                } else {
                    url = imgUrl + url
                            + String.format("?image_process=resize,fw_%1$s,fh_%2$s",
                            size, size);
                }
            } else {
                // Without a loaded prefix the result is null, not "", so callers get "" only for
                // empty input.
                url = null;
            }
        }

        return url;
    }

    public static boolean isPreloadUrl(String url) {
        // keyFilter is null until loadParams first runs, so nothing matches before then.
        if (keyFilter == null) return false;
        if (TextUtils.isEmpty(url)) return false;
        String[] urls = url.split("\\?");
        // Compares the part before the first '?', enclosed in commas, against keyFilter with a
        // leading comma. A missing preload value was appended as "null,".
        return ("," + keyFilter).contains("," + urls[0] + ",");
    }

    /**
     * Returns the stored value when the key is present, otherwise the key itself; with an empty
     * map it also closes every tracked activity and restarts at SplashActivity.
     */
    public static String getParam(String key) {
        if (ConfigCache.isLoaded()) {
            if (params.containsKey(key)) {
                return params.get(key);
            }
        } else {
            AppActivityTracker.getInstance().finishAll();
            Intent intent = new Intent(App.appContext, SplashActivity.class);
            // NEW_TASK is needed because the activity is started from the application context
            // rather than from an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            App.appContext.startActivity(intent);
        }
        return key;
    }

    public static void loadParams(Map<String, String> configs) {
        // Clearing first stops keys absent from the new configs from surviving an earlier load.
        clear();
        params.putAll(configs);
        StringBuilder sb = new StringBuilder();
        for (String preloadKey : PRELOAD_KEYS) {
            // StringBuilder appends a missing value as "null"; e.g. values 30, 1 and absent give
            // "30,1,null,".
            sb.append(params.get(preloadKey)).append(",");
        }
        keyFilter = sb.toString();
        // Runs after the map is filled so getParam takes the loaded branch; an empty configs map
        // would send it to the splash restart instead.
        UserIdTracker.track(getParam("app_trace"));
    }
}

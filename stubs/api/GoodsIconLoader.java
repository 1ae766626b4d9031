// Stand-in for the options interface of Huawei's AGConnect core (not served): the app's
// AGConnect settings, read by path ("/client/app_id", ...).
package api;

import android.content.Context;

public interface GoodsIconLoader {
    String getConfigId();

    Context getContext();

    String getPackageName();

    ImageUrlUtils getRoutePolicy();

    boolean readBoolean(String key);

    boolean getBoolean(String key, boolean defaultValue);

    int readInt(String key);

    int getInt(String key, int defaultValue);

    String readString(String key);

    String getString(String key, String defaultValue);
}

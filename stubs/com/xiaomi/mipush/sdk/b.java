// Stand-in for the MiPush SDK's com.xiaomi.mipush.sdk.b (the SDK is not served): the app's MiPush
// account (its app id) as stored by MiPushClient.initialize.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.SharedPreferences;

public final class b {
    private static b instance;

    private final SharedPreferences prefs;

    private b(Context context) {
        prefs = context.getSharedPreferences("mipush", Context.MODE_PRIVATE);
    }

    public static synchronized b a_5(Context context) {
        if (instance == null) {
            instance = new b(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    /** The app id, or null before the app was registered. */
    public String a_6() {
        return prefs.getString("appId", null);
    }

    void setApp(String appId, String appKey) {
        prefs.edit().putString("appId", appId).putString("appToken", appKey).apply();
    }
}

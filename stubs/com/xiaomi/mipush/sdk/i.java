// Stand-in for the MiPush SDK's com.xiaomi.mipush.sdk.i (the SDK is not served): keeps the tokens
// of the other vendors' push channels that MiPush would carry. None of those vendors' services is
// on this host, so no token ever arrives unless one is stored with c.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

public final class i {
    private i() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("mipush_extra", Context.MODE_PRIVATE);
    }

    /** The extra map that carries the stored token of the given channel. */
    public static HashMap<String, String> a_5(Context context, e type) {
        HashMap<String, String> extra = new HashMap<>();
        String token = prefs(context).getString(type.name(), null);
        if (token != null) {
            extra.put("token", token);
        }
        return extra;
    }

    /** Stores the token of the given channel. */
    public static void c(Context context, e type, String token) {
        prefs(context).edit().putString(type.name(), token).apply();
    }

    /** Notes that a token arrived and must be uploaded. */
    public static void a_6(Context context) {
        prefs(context).edit().putBoolean("token_pending", true).apply();
    }

    /** Notes that the push switch changed and the tokens must be synced again. */
    public static void b(Context context) {
        prefs(context).edit().putBoolean("token_pending", true).apply();
    }
}

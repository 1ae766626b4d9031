// Stand-in for the MiPush SDK's com.xiaomi.mipush.sdk.af (the SDK is not served): per-app store of
// the commands being synced with the push service, their state and how often each was retried.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.SharedPreferences;

public final class af {
    private static af instance;

    private final SharedPreferences prefs;

    private af(Context context) {
        prefs = context.getSharedPreferences("mipush_sync_state", Context.MODE_PRIVATE);
    }

    public static synchronized af a(Context context) {
        if (instance == null) {
            instance = new af(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    /** True while the command with this id is pending. */
    public synchronized boolean a_6(String id) {
        return prefs.contains("count_" + id);
    }

    /** How often the command with this id was retried. */
    public synchronized int a(String id) {
        return prefs.getInt("count_" + id, 0);
    }

    /** The sync state of a command, such as "syncing", or "" when none is kept. */
    public synchronized String a(au command) {
        return prefs.getString("state_" + command.name(), "");
    }

    /** Counts one more retry of the command with this id. */
    public synchronized void b(String id) {
        prefs.edit().putInt("count_" + id, a(id) + 1).apply();
    }

    /** Forgets the command with this id. */
    public synchronized void c(String id) {
        prefs.edit().remove("count_" + id).apply();
    }
}

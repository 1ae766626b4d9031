// Stand-in for the MiPush SDK's per-connection counters (the SDK is not served): how many ping
// timeouts and connection state changes were seen, kept in SharedPreferences.
package app.connection;

import android.content.Context;
import android.content.SharedPreferences;

public final class ClientStatsManager {
    private static ClientStatsManager instance;

    private final SharedPreferences prefs;

    private ClientStatsManager(Context context) {
        prefs = context.getSharedPreferences("mipush_client_stats", Context.MODE_PRIVATE);
    }

    public static synchronized ClientStatsManager getInstance(Context context) {
        if (instance == null) {
            instance = new ClientStatsManager(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    private synchronized void count(String key) {
        prefs.edit().putInt(key, prefs.getInt(key, 0) + 1).apply();
    }

    public void recordPingTimeout() {
        count("ping_timeout");
    }

    public void recordStateChange() {
        count("state_change");
    }
}

// Stand-in for the MiPush SDK's account store (the SDK is not served). An account is kept in
// SharedPreferences once registered; registering asks MiPush's server, which this host does not
// reach, so register fails and no account is ever stored here.
package app.connection;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;

public final class PushAccountManager {
    private PushAccountManager() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("mipush_account", Context.MODE_PRIVATE);
    }

    /** The stored account, or null when none was registered. */
    public static PushAccount getAccount(Context context) {
        SharedPreferences prefs = prefs(context);
        String jid = prefs.getString("jid", null);
        if (jid == null) {
            return null;
        }
        return new PushAccount(jid, prefs.getString("token", null), prefs.getString("security", null),
                prefs.getString("app_id", null), context.getPackageName());
    }

    public static PushAccount register(Context context, String appId, String appKey, String appSecret) throws IOException {
        throw new IOException("no MiPush server to register " + appId + " with");
    }
}

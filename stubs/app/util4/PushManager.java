// Stand-in for the MiPush SDK's awake-info settings (the SDK is not served): the way awake info is
// uploaded (a code from the cloud config), kept in SharedPreferences.
package app.util4;

import android.content.Context;
import android.content.SharedPreferences;

public final class PushManager {
    private static PushManager instance;

    private final SharedPreferences prefs;

    private PushManager(Context context) {
        prefs = context.getSharedPreferences("mipush_awake", Context.MODE_PRIVATE);
    }

    public static synchronized PushManager getInstance(Context context) {
        if (instance == null) {
            instance = new PushManager(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    public void setCode(int code) {
        prefs.edit().putInt("upload_way", code).apply();
    }

    public int getCode() {
        return prefs.getInt("upload_way", 0);
    }
}

// Stand-in for the MiPush SDK's push message handler (the SDK is not served): an intent from the
// MiPush service would be handed to the app's receiver; none comes on this host, so it is logged.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

public final class PushMessageHandler {
    private PushMessageHandler() {
    }

    public static void b(Context context, Intent intent) {
        Log.i("MiPush", "no MiPush receiver takes " + intent);
    }
}

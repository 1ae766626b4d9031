// Stand-in for the MiPush SDK's message handling service (the SDK is not served). It would start
// the SDK's job service to hand queued messages to the app; no MiPush message ever arrives here.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.util.Log;

public final class MessageHandleService {
    private MessageHandleService() {
    }

    public static void a(Context context) {
        Log.i("MiPush", "no MiPush message queued for " + context.getPackageName());
    }
}

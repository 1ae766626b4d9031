// Stand-in for the MiPush SDK's push message handler (the SDK is not served): the push service's
// answer to the app's registration is told to the result callback that initialize kept; other
// intents from the MiPush service would be handed to the app's receiver, but none comes on this
// host, so they are logged.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

public final class PushMessageHandler {
    private static MiPushClient.ICallbackResult<Long> registerResult;

    private PushMessageHandler() {
    }

    @SuppressWarnings("unchecked")
    static void a(MiPushClient.ICallbackResult result) {
        registerResult = result;
    }

    /** The push service's answer to the registration: its result code. */
    public static void onRegisterResult(long resultCode) {
        MiPushClient.ICallbackResult<Long> result = registerResult;
        if (result != null) {
            result.onResult(resultCode);
        }
    }

    public static void b(Context context, Intent intent) {
        Log.i("MiPush", "no MiPush receiver takes " + intent);
    }
}

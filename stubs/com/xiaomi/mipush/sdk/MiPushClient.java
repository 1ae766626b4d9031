// Stand-in for the MiPush SDK's client entry (the SDK is not served). initialize keeps the context
// and the app's MiPush id and key; registering needs the MiPush service, which is not on this
// host, so nothing more happens and the callback is never told a result.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.pm.PackageInfo;

public final class MiPushClient {
    public static Context sContext;

    /** Told the result of an initialize call. */
    public interface ICallbackResult<R> {
    }

    /** Told about registration and messages. */
    public abstract static class MiPushClientCallback {
    }

    private MiPushClient() {
    }

    public static void initialize(Context context, String appId, String appKey,
                                  MiPushClientCallback callback, String extra, ICallbackResult result) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        b.a_5(sContext).setApp(appId, appKey);
    }

    public static void awakePushServiceByPackageInfo(Context context, PackageInfo info) {
        v.a(context, info);
    }
}

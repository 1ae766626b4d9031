// Stand-in for the MiPush SDK's client entry (the SDK is not served). registerPush runs the SDK's
// init task (push/internal/MiPushInitTask); initialize keeps the context, the app's MiPush id and
// key and the result callback, and sends the registration to the app's push service
// (XMPushService, whose copied register job answers it through PushMessageHandler).
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.xiaomi.push.service.XMPushService;

import push.internal.MiPushInitTask;

public final class MiPushClient {
    public static Context sContext;

    /** Told the result of an initialize call. */
    public interface ICallbackResult<R> {
        void onResult(R result);
    }

    /** Told about registration and messages. */
    public abstract static class MiPushClientCallback {
    }

    private MiPushClient() {
    }

    public static void registerPush(Context context, String appId, String appKey, ICallbackResult result) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        new MiPushInitTask(appId, appKey, null, result).run();
    }

    public static void initialize(Context context, String appId, String appKey,
                                  MiPushClientCallback callback, String extra, ICallbackResult result) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        b.a_5(sContext).setApp(appId, appKey);
        if (result != null) {
            PushMessageHandler.a(result);
        }
        sContext.startService(new Intent(sContext, XMPushService.class).setAction(XMPushService.REGISTER_APP)
                .putExtra("mipush_app_id", appId).putExtra("mipush_app_token", appKey));
    }

    public static void awakePushServiceByPackageInfo(Context context, PackageInfo info) {
        v.a(context, info);
    }
}

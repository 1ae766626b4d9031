// Stand-in for RongCloud push's io.rong.push.RongPushClient (the Rong push SDK is not served).
// init (from RongIMClient.init) registers the vendor channel of the phone's brand
// (Build.MANUFACTURER), if the kept config enables it, through the vendor SDK copies in the tree:
// Xiaomi through MiPushClient.registerPush, vivo through the vivo client's register. The SDK's
// result reaches the app's PushMessageReceiver as a THIRD_PARTY_PUSH_STATE broadcast. The Meizu,
// OPPO (Heytap) and Huawei (HMS) SDKs' register code is not among the copies, so on those phones,
// as on other brands, nothing registers. No push service can be reached here: a notification
// click is only recorded on this device, and clearing cancels the app's own notifications.
package io.rong.push;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.ArrayList;
import java.util.List;

import app.bundle.PushClientManager;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.pushconfig.PushConfig;

public class RongPushClient {
    private static PushConfig pushConfig;
    private static final List<String> clickedPushIds = new ArrayList<>();

    private RongPushClient() {
    }

    public static synchronized void setPushConfig(PushConfig config) {
        pushConfig = config;
    }

    public static void init(Context context) {
        PushConfig config;
        synchronized (RongPushClient.class) {
            config = pushConfig;
        }
        if (config == null) {
            return;
        }
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if ("xiaomi".equalsIgnoreCase(Build.MANUFACTURER) && config.getMiAppId() != null) {
            MiPushClient.registerPush(app, config.getMiAppId(), config.getMiAppKey(),
                    (MiPushClient.ICallbackResult<Long>) code -> sendState(app, PushType.XIAOMI, code));
        } else if ("vivo".equalsIgnoreCase(Build.MANUFACTURER) && config.isEnableVivoPush()) {
            PushClientManager.getInstance().init(app);
            PushClientManager.getInstance().register(state -> sendState(app, PushType.VIVO, state));
        }
    }

    private static void sendState(Context context, PushType type, long resultCode) {
        context.sendBroadcast(new Intent(PushMessageReceiver.ACTION_THIRD_PARTY_PUSH_STATE)
                .setPackage(context.getPackageName())
                .putExtra("pushType", type.name())
                .putExtra("action", "register")
                .putExtra("resultCode", resultCode));
    }

    public static synchronized void recordNotificationEvent(String pushId) {
        if (pushId != null && !clickedPushIds.contains(pushId)) {
            clickedPushIds.add(pushId);
        }
    }

    public static void clearAllNotifications(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancelAll();
        }
    }
}

// Stand-in for RongCloud push's io.rong.push.RongPushClient (the Rong push SDK is not served).
// No push service can be reached here: the config is only kept, a notification click is only
// recorded on this device, and clearing cancels the app's own notifications.
package io.rong.push;

import android.app.NotificationManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import io.rong.push.pushconfig.PushConfig;

public class RongPushClient {
    private static PushConfig pushConfig;
    private static final List<String> clickedPushIds = new ArrayList<>();

    private RongPushClient() {
    }

    public static synchronized void setPushConfig(PushConfig config) {
        pushConfig = config;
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

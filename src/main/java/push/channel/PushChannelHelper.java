/*
 * Creates the app's push notification channel once, on Android O and later, off the main thread.
 * ensurePushChannel checks a stored flag through ImageViewUtils, picks a localized channel name or
 * a fallback, then calls createChannel and stores its result, so an attempt that failed is
 * recorded as well.
 */
package push.channel;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import push.api.ColorUtils;

import push.util.ThreadUtil;
import push.util.ImageViewUtils;

public class PushChannelHelper {

    private static final String pushChannelId = "Heytap PUSH";
    private static final String defaultChannelName = "System Default Channel";
    private static final int importance = NotificationManager.IMPORTANCE_DEFAULT;

    /**
     * Returns false without creating anything when the context or the notification service is
     * missing, and true only after the channel has been handed to NotificationManager.
     */
    @TargetApi(Build.VERSION_CODES.O)
    private boolean createChannel(Context context, String channelId, String channelName, int channelImportance) {
        if (context == null) {
            return false;
        }
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null) {
            return false;
        }
        NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, channelImportance);
        notificationManager.createNotificationChannel(notificationChannel);
        return true;
    }

    public void ensurePushChannel(Context context) {
        // Notification channels exist only from API 26, so older devices need nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        ThreadUtil.runInBackground(new Runnable() {
            @Override
            public void run() {
                if (ImageViewUtils.isPushChannelCreated(context)) {
                    return;
                }
                String channelName = context.getString(ColorUtils.ChannelKeys.CHANNEL_NAME);
                // An empty resource string falls back to the fixed default name.
                if (TextUtils.isEmpty(channelName)) {
                    channelName = defaultChannelName;
                }
                boolean isSucceed = createChannel(context, pushChannelId, channelName, importance);
                ImageViewUtils.markPushChannelCreated(context, isSucceed);
            }
        });
    }

}

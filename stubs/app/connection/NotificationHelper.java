// Stand-in for the MiPush SDK's notification poster (the SDK is not served): shows a notification
// through the NotificationManager under a tag and id, and builds the key a notification is known
// by.
package app.connection;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

public final class NotificationHelper {
    private NotificationHelper() {
    }

    public static String buildKey(int notificationId, String packageName) {
        return packageName + "_" + notificationId;
    }

    public static void showNotification(Context context, String tag, int notificationId, String packageName,
                                        Notification notification) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null) {
            nm.notify(tag, notificationId, notification);
        }
    }
}

/*
 * Wraps one notification post as a scheduler task: the constructor captures everything needed,
 * getJobId derives the job's identity from the notification id and package name, and run hands the
 * captured values to NotificationHelper to display.
 */
package app.connection;

import android.annotation.TargetApi;
import android.app.Notification;
import android.content.Context;
import android.os.Build;

import app.util4.JobScheduler2;

public final class NotificationTask extends JobScheduler2.BaseTask {
    public final int notificationId;
    public final String packageName;
    public final Context context;
    public final String tag;
    public final Notification notification;

    public NotificationTask(int notificationId,
                            String packageName,
                            Context context,
                            String tag,
                            Notification notification) {
        this.notificationId = notificationId;
        this.packageName = packageName;
        this.context = context;
        this.tag = tag;
        this.notification = notification;
    }

    @Override
    public String getJobId() {
        // Only the id and package are passed in, so the tag and notification content play no part
        // in the job's identity.
        return NotificationHelper.buildKey(notificationId, packageName);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    public void run() {
        NotificationHelper.showNotification(context, tag, notificationId, packageName, notification);
    }
}

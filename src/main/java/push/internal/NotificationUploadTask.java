/*
 * JobScheduler2 task with job id "22" that sets an id from Strings.generateId on a
 * PushActionNotification, then hands it to ao for the application context as
 * MessageType.Notification.
 */
package push.internal;

import android.content.Context;

import com.xiaomi.mipush.sdk.ao;

import app.connection.Strings;

import app.util4.MessageType;
import app.util4.JobScheduler2;
import app.util4.PushActionNotification;

public final class NotificationUploadTask extends JobScheduler2.BaseTask {

    public final PushActionNotification callback;
    public final Context context;

    public NotificationUploadTask(PushActionNotification callback,
                                  Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public String getJobId() {
        return "22";
    }

    @Override
    public void run() {
        // A null callback makes the run a no-op: no id is generated and nothing is sent.
        if (callback != null) {
            // The id is set on each run, replacing any id the callback already held.
            callback.setId(Strings.generateId());
            ao.a(context.getApplicationContext()).a(callback, MessageType.Notification, true, null, true);
        }
    }
}

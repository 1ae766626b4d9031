package push.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.xiaomi.mipush.sdk.NotificationClickedActivity;

import app.logging.Logger;

/**
 * Broadcast receiver that finishes the notification click activity.
 */
public class ActivityFinishReceiver extends BroadcastReceiver {

    public final NotificationClickedActivity activity;

    /**
     * Creates a new ActivityFinishReceiver.
     *
     * @param activity the activity to finish
     */
    public ActivityFinishReceiver(NotificationClickedActivity activity) {
        this.activity = activity;
    }

    /**
     * Closes the activity upon receiving the broadcast.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.logMessage("clicked activity finish by normal.");
        // This finishes the activity given at construction. The received context and intent are
        // never read.
        activity.finish();
    }
}

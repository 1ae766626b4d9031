/*
 * Runnable that, when run, logs a timeout message and finishes the NotificationClickedActivity it
 * was built with.
 */
package push.internal;

import com.xiaomi.mipush.sdk.NotificationClickedActivity;

import app.logging.Logger;

public class ActivityFinishTask implements Runnable {
    public final NotificationClickedActivity activity;

    public ActivityFinishTask(NotificationClickedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Logger.info("clicked activity finish by timeout.");
        activity.finish();
    }
}

/*
 * Runnable that calls startService with its stored Context and Intent, and logs only the message
 * of any Exception thrown.
 */
package push.internal;

import android.content.Context;
import android.content.Intent;

import app.logging.Logger;

public final class ServiceStarterTask implements Runnable {

    public final Context context;
    public final Intent intent;

    public ServiceStarterTask(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }

    @Override
    public void run() {
        try {
            context.startService(intent);
        } catch (Exception e) {
            Logger.log(e.getMessage());
        }
    }
}

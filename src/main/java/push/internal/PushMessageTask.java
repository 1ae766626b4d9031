package push.internal;

import android.content.Context;
import android.content.Intent;

import com.xiaomi.mipush.sdk.PushMessageHandler;

/**
 * Task that passes the context and intent to the push message handler.
 */
public final class PushMessageTask implements Runnable {
    public final Context context;
    public final Intent intent;

    /**
     * Creates a new message task.
     *
     * @param context the application context
     * @param intent the payload intent
     */
    public PushMessageTask(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }

    /**
     * Executes the message handler.
     */
    @Override
    public void run() {
        // Context and intent are passed exactly as captured, and this task does no filtering or
        // null checks.
        PushMessageHandler.b(this.context, this.intent);
    }
}

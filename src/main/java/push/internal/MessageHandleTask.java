/*
 * Runnable that, when run, passes its stored Context to the static MessageHandleService.a on
 * whichever thread executes it.
 */
package push.internal;

import android.content.Context;

import com.xiaomi.mipush.sdk.MessageHandleService;

public final class MessageHandleTask implements Runnable {

    public final Context context;

    public MessageHandleTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        MessageHandleService.a(context);
    }
}

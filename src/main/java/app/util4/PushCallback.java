/*
 * Receivers for push events: an intent with its notification id, or a parsed message.
 */
package app.util4;

import android.content.Context;
import android.content.Intent;

public interface PushCallback {
    void handleIntent(Context activity, Intent data, String notificationId);

    void handleMessage(Context context, PushMessageInfo message);
}

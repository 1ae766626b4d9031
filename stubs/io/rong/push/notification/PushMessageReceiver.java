// Stand-in for RongCloud push's io.rong.push.notification.PushMessageReceiver (the Rong push SDK
// is not served). No push service delivers here; a broadcast with one of the actions below and
// the message fields as extras (see PushNotificationMessage) reaches the subclass's callbacks.
package io.rong.push.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.rong.push.PushType;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_MESSAGE_ARRIVED = "io.rong.push.intent.MESSAGE_ARRIVED";
    public static final String ACTION_MESSAGE_CLICKED = "io.rong.push.intent.MESSAGE_CLICKED";
    public static final String ACTION_THIRD_PARTY_PUSH_STATE = "io.rong.push.intent.THIRD_PARTY_PUSH_STATE";

    public abstract boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage message);

    public abstract boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage message);

    public void onThirdPartyPushState(PushType pushType, String action, long resultCode) {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }
        String type = intent.getStringExtra("pushType");
        PushType pushType = type == null ? PushType.RONG : PushType.valueOf(type);
        // The SDK acts on the boolean these callbacks return: false lets it show its default
        // notification, or open its default page on a click. This stub ignores the returned value,
        // so it shows and opens nothing itself.
        switch (intent.getAction()) {
            case ACTION_MESSAGE_ARRIVED:
                onNotificationMessageArrived(context, pushType, new PushNotificationMessage(intent.getExtras()));
                break;
            case ACTION_MESSAGE_CLICKED:
                onNotificationMessageClicked(context, pushType, new PushNotificationMessage(intent.getExtras()));
                break;
            case ACTION_THIRD_PARTY_PUSH_STATE:
                onThirdPartyPushState(pushType, intent.getStringExtra("action"), intent.getLongExtra("resultCode", 0));
                break;
            default:
                break;
        }
    }
}

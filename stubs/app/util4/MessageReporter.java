// Stand-in for the MiPush SDK's sent-message reporter (the SDK is not served): logs each message a
// package sends through the push service.
package app.util4;

import android.content.Context;

import app.logging.Logger;

public final class MessageReporter {
    private MessageReporter() {
    }

    public static void reportMessage(String packageName, Context context, PushActionContainer container, int size) {
        Logger.info("send message of " + packageName + ": " + container.getAction());
    }

    public static void reportRawMessage(String packageName, Context context, byte[] message) {
        Logger.info("send raw message of " + packageName + ": " + (message != null ? message.length : 0) + " bytes");
    }
}

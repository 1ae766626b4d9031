// Stand-in for the MiPush SDK's connection-event broadcaster (the SDK is not served): it keeps
// whether the push service is connected and logs the connection events and message errors that
// it would tell the bound apps.
package app.connection;

import android.content.Context;

import app.logging.Logger;

public final class PushEvents {
    private static volatile boolean connected;

    private PushEvents() {
    }

    public static boolean isConnected() {
        return connected;
    }

    public static void setConnected(Context context, boolean isConnected) {
        connected = isConnected;
    }

    public static void onConnected(Context context) {
        Logger.info("push connected");
    }

    public static void onDisconnected(Context context, int code, String reason) {
        Logger.info("push disconnected " + code + ":" + reason);
    }

    public static void reportError(Context context, String packageName, byte[] message, int code, String reason) {
        Logger.warn("message error for " + packageName + " " + code + ":" + reason);
    }
}

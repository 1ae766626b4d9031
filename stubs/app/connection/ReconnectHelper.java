// Stand-in for the MiPush SDK's reconnect-failure hooks (the SDK is not served): the second and
// third failed reconnect in a row are logged.
package app.connection;

import app.logging.Logger;

public final class ReconnectHelper {
    private ReconnectHelper() {
    }

    public static void onSecondFailure() {
        Logger.warn("reconnect failed twice in a row");
    }

    public static void onThirdFailure() {
        Logger.warn("reconnect failed three times in a row");
    }
}

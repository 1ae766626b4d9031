// Stand-in for the MiPush SDK's ping settings (the SDK is not served): the interval between pings
// of the push connection, five minutes.
package app.util4;

public final class PingConfig {
    private static final long PING_INTERVAL_MS = 5 * 60 * 1000L;

    private PingConfig() {
    }

    public static long getPingInterval() {
        return PING_INTERVAL_MS;
    }
}

// Stand-in for the stats-key enum of the MiPush SDK (the SDK is not served; app/util4 and
// app/connection record channel stats under these keys). The values are this stand-in's own,
// numbered in the order the keys are listed; no MiPush server reads them here.
package app.util4;

public enum StatKey {
    PING_RTT(1),
    CHANNEL_STATS_COUNTER(2),
    CHANNEL_ONLINE_RATE(3),
    CHANNEL_CON_FAIL(4),
    CONN_SUCCESS(5),
    BATCH_TCP_CONN_FAIL(6),
    BATCH_TCP_CONN_SUCCESS(7),
    BIND_SUCCESS(8),
    BIND_TIMEOUT(9),
    BIND_TCP_READ_TIMEOUT(10),
    GSLB_REQUEST_SUCCESS(11),
    GSLB_ERR(12);

    private final int value;

    StatKey(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}

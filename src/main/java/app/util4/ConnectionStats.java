/*
 * Tracks how long the network and the push channel stay up, adds those spans to netDuration and
 * channelDuration, and reports them as a CHANNEL_ONLINE_RATE stat. The connection callbacks call
 * updateStats. It closes each open interval by adding now minus its start time, may report, then
 * reopens the intervals while the network is connected. A start time of 0 means that interval is
 * closed. reportStats sends the totals in seconds and calls resetStatsState to clear them, and
 * per-UID traffic counters are kept so each close logs the bytes used since the previous one.
 */
package app.util4;

import android.net.TrafficStats;
import android.os.SystemClock;
import android.text.TextUtils;

import com.xiaomi.push.service.XMPushService;

import app.logging.Logger;

public class ConnectionStats implements ConnectionListener {

    public BaseConnection connection;
    public XMPushService service;

    private Exception lastException;
    private int errorCode;
    private String connectionPoint;
    private long netStartTime = 0;
    private long netDuration = 0;
    private long channelConnectedTime = 0;
    private long channelDuration = 0;
    private long lastTxBytes = 0;
    private long lastRxBytes = 0;

    public ConnectionStats(XMPushService xMPushService) {
        service = xMPushService;
        connectionPoint = "";
        // Opens the timers right away so that time from creation onward is counted before the
        // first callback.
        resetStatsState();
        int uid = android.os.Process.myUid();
        try {
            lastRxBytes = TrafficStats.getUidRxBytes(uid);
            lastTxBytes = TrafficStats.getUidTxBytes(uid);
        } catch (Exception e) {
            Logger.warn("Failed to obtain traffic data during initialization: " + e);
            // -1 marks the readings as unavailable; the next connection close overwrites them.
            lastRxBytes = -1L;
            lastTxBytes = -1L;
        }
    }

    /**
     * Zeroes both totals. It reopens the network interval only if the network is available and the
     * channel interval only if service.Oooooo0() is true, both at the same elapsedRealtime.
     */
    private void resetStatsState() {
        netDuration = 0;
        channelDuration = 0;
        netStartTime = 0;
        channelConnectedTime = 0;
        long now = SystemClock.elapsedRealtime();
        if (NetworkUtils.isNetworkAvailable(service)) {
            netStartTime = now;
        }
        if (service.Oooooo0()) {
            channelConnectedTime = now;
        }
    }

    /**
     * Totals are truncated to whole seconds, so 95500 ms is sent as 95. updateStats calls this
     * while already holding the same lock.
     */
    private synchronized void reportStats() {
        Logger.info("stat connpt = " + connectionPoint + " netDuration = " + netDuration
                + " ChannelDuration = " + channelDuration + " channelConnectedTime = " + channelConnectedTime);
        StatsEvent event = new StatsEvent();
        event.chid = 0;
        event.setType(StatKey.CHANNEL_ONLINE_RATE.getValue());
        event.setConnpt(connectionPoint);
        event.setTime((int) (System.currentTimeMillis() / 1000L));
        event.setValue((int) (netDuration / 1000L));
        event.setSubvalue((int) (channelDuration / 1000L));
        StatsManager.getInstance().addStat(event);

        // Clearing here keeps the next report from counting time that was already sent.
        resetStatsState();
    }

    @Override
    public void onConnectionFailed(BaseConnection baseConnection, Exception exception) {
        int networkType = NetworkUtils.isNetworkConnected(service) ? 1 : 0;
        PushStats.recordStat(0, StatKey.CHANNEL_CON_FAIL.getValue(), 1, baseConnection.getHost(), networkType);
        updateStats();
    }

    @Override
    public void onConnected(BaseConnection baseConnection) {
        updateStats();
        channelConnectedTime = SystemClock.elapsedRealtime();
        PushStats.recordStatEnd(0, StatKey.CONN_SUCCESS.getValue(), baseConnection.getHost(), baseConnection.getPort());
    }

    @Override
    public void onConnectionClosed(BaseConnection baseConnection, int i, Exception exception) {
        // Only the first failure after onConnecting is kept, until the next onConnecting clears
        // it.
        if (errorCode == 0 && lastException == null) {
            errorCode = i;
            lastException = exception;
            PushStats.recordErrorOnly(baseConnection.getHost(), exception);
        }
        // For code 22, which PingCheckTask passes on a missing pong, the channel span ends at the
        // last read plus half the ping interval instead of now. Clearing channelConnectedTime
        // stops updateStats below from adding now minus start again. For example, connected at
        // 1000, last read at 61000 and a ping interval of 120000 add 60000 + 60000 = 120000 ms.
        if (i == 22 && channelConnectedTime != 0) {
            long elapsed = baseConnection.getLastReadTime() - channelConnectedTime;
            if (elapsed < 0) {
                elapsed = 0L;
            }
            channelDuration += (PingConfig.getPingInterval() / 2) + elapsed;
            channelConnectedTime = 0L;
        }
        updateStats();
        int uid = android.os.Process.myUid();
        long rxBytes = -1, txBytes = -1;
        try {
            long uidRxBytes = TrafficStats.getUidRxBytes(uid);
            txBytes = TrafficStats.getUidTxBytes(uid);
            rxBytes = uidRxBytes;
        } catch (Exception e) {
            Logger.warn("Failed to obtain traffic data: " + e);
            txBytes = -1L;
        }
        // Logs the byte deltas since the previous readings, then stores the new readings as the
        // base for the next close.
        Logger.info("Stats rx=" + (rxBytes - lastRxBytes) + ", tx=" + (txBytes - lastTxBytes));
        lastRxBytes = rxBytes;
        lastTxBytes = txBytes;
    }

    @Override
    public void onConnecting(BaseConnection baseConnection) {
        errorCode = 0;
        lastException = null;
        connection = baseConnection;
        connectionPoint = NetworkUtils.getConnectionPoint(service);
        PushStats.putStatsStart(0, StatKey.CONN_SUCCESS.getValue());
    }

    public synchronized void updateStats() {
        if (service == null) {
            return;
        }
        String currentPoint = NetworkUtils.getConnectionPoint(service);
        boolean isOnline = NetworkUtils.isNetworkConnected(service);
        long now = SystemClock.elapsedRealtime();
        if (netStartTime > 0) {
            netDuration += (now - netStartTime);
            netStartTime = 0;
        }
        if (channelConnectedTime != 0) {
            channelDuration += (now - channelConnectedTime);
            channelConnectedTime = 0;
        }
        // When offline nothing is reopened, so offline time stays out of both totals until a later
        // call finds the network connected.
        if (isOnline) {
            // Report after a connection point change (past 30 s online) or after 90 minutes online
            if (!TextUtils.equals(connectionPoint, currentPoint) && netDuration > 30000 || netDuration > 5400000) {
                reportStats();
            }
            connectionPoint = currentPoint;
            if (netStartTime == 0) {
                netStartTime = now;
            }
            if (service.Oooooo0()) {
                channelConnectedTime = now;
            }
        }
    }

    public Exception getLastException() {
        return lastException;
    }
}

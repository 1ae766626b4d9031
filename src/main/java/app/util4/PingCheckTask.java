/*
 * Checks whether the pong for a ping arrived. When the task runs, if the connection is still
 * connected but nothing has been read since sentTime, it records a ping timeout and calls
 * service.OooOOo with code 22 and no exception.
 */
package app.util4;

import com.xiaomi.push.service.XMPushService;

import app.connection.ClientStatsManager;

public class PingCheckTask extends XMPushService.OooOOOO_2 {
    public final TcpConnection connection;
    public final long sentTime;
    public final long pingId;

    public PingCheckTask(TcpConnection tcpConnection, int i, long sentTime, long pingId) {
        super(i);
        this.connection = tcpConnection;
        this.sentTime = sentTime;
        this.pingId = pingId;
    }

    @Override
    public String OooO00o() {
        return "check the ping-pong." + pingId;
    }

    @Override
    public void OooO0O0() {
        Thread.yield();

        // A connection that has already dropped needs no timeout handling.
        if (!connection.isConnected()) {
            return;
        }

        if (!connection.hasReadSince(sentTime)) {
            ClientStatsManager.getInstance(connection.service).recordPingTimeout();
            connection.service.OooOOo(22, null);
        }
    }
}

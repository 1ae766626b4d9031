/*
 * Job that carries a connection, a reason code and an exception: OooO00o returns a text line built
 * from the reason and exception, and OooO0O0 passes both to the connection's service through
 * OooOOo.
 */
package app.util4;

import com.xiaomi.push.service.XMPushService;

public class ShutdownJob extends XMPushService.OooOOOO_2 {
    public final TcpConnection connection;
    public final int reason;
    public final Exception exception;

    public ShutdownJob(TcpConnection connection, int jobId, int reason, Exception exception) {
        super(jobId);
        this.connection = connection;
        this.reason = reason;
        this.exception = exception;
    }

    @Override
    public String OooO00o() {
        return "shutdown the connection. " + reason + ", " + exception;
    }

    @Override
    public void OooO0O0() {
        connection.service.OooOOo(reason, exception);
    }
}

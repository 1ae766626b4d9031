// Stand-in for the MiPush SDK's job that handles an error of a connection (the SDK is not served;
// app/util4's TcpConnection posts it): on the service's job thread it lets the connection handle
// the error.
package app.util4;

import com.xiaomi.push.service.XMPushService;

public final class ConnectionErrorJob extends XMPushService.OooOOOO_2 {
    private final TcpConnection connection;
    private final int errorCode;
    private final Exception exception;

    public ConnectionErrorJob(TcpConnection connection, int type, int errorCode, Exception exception) {
        super(type);
        this.connection = connection;
        this.errorCode = errorCode;
        this.exception = exception;
    }

    @Override
    public String OooO00o() {
        return "handle connection error " + errorCode;
    }

    @Override
    public void OooO0O0() {
        connection.handleError(errorCode, exception);
    }
}

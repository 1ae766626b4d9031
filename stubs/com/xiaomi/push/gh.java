// Stand-in for the MiPush SDK's com.xiaomi.push.gh (the SDK is not served): the exception of its
// push connection (app/util4/TcpConnection and the jobs of app/connection).
package com.xiaomi.push;

public class gh extends Exception {
    public gh(String message) {
        super(message);
    }

    public gh(Throwable cause) {
        super(cause);
    }
}

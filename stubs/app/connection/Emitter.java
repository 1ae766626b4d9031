// Stand-in for the MiPush SDK's holder of the running push service (the SDK is not served): the
// service a running XMPushService registers; none runs on this host, so it is null until one is
// set.
package app.connection;

import android.app.Service;

public final class Emitter {
    private static volatile Service service;

    private Emitter() {
    }

    public static Service getService() {
        return service;
    }

    public static void setService(Service running) {
        service = running;
    }
}

// Stand-in for the ShareTrace install-attribution SDK (cn.net.shoot.sharetracesdk), which no
// registry here serves. There is no attribution service: init keeps the application, and an
// install-trace request is answered with an error.
package cn.net.shoot.sharetracesdk;

import android.app.Application;

public class ShareTrace {
    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static void getInstallTrace(ShareTraceInstallListener listener) {
        if (listener == null) {
            return;
        }
        if (application == null) {
            listener.onError(-1, "ShareTrace is not initialised");
        } else {
            listener.onError(-2, "no install trace service");
        }
    }
}

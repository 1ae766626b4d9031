// Stand-in for the MiPush SDK's worker that reads the ids from the OPPO id service once it is
// bound (the SDK is not served). The OPPO id service is not on this host, so no binding ever
// comes and this only logs the binder it was handed.
package app.util4;

import android.os.IBinder;

import app.logging.Logger;

public final class OppoBinderTask implements Runnable {
    private final OppoIdProvider.OppoServiceConnection connection;
    private final IBinder binder;

    public OppoBinderTask(OppoIdProvider.OppoServiceConnection connection, IBinder binder) {
        this.connection = connection;
        this.binder = binder;
    }

    @Override
    public void run() {
        Logger.info("oppo id service bound: " + binder);
    }
}

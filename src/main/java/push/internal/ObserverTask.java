package push.internal;

import android.database.ContentObserver;
import android.os.Handler;

import com.xiaomi.mipush.sdk.ao;

import app.connection.DeviceProvisioned;

import app.util4.NetworkUtils;

/**
 * Content observer that watches the device provisioned state.
 */
public class ObserverTask extends ContentObserver {
    public final ao pushClient;

    /**
     * Creates a new provisioning observer.
     *
     * @param client the push client
     * @param handler target message handler thread
     */
    public ObserverTask(ao client, Handler handler) {
        super(handler);
        this.pushClient = client;
    }

    /**
     * Stores the provisioned state; once it is non-zero, stops observing and continues if connected.
     */
    @Override
    public void onChange(boolean selfChange) {
        ao.a(this.pushClient, Integer.valueOf(DeviceProvisioned.getInstance(ao.a(this.pushClient)).getDeviceProvisioned()));
        // Zero leaves the observer registered, so the next change checks the value again.
        if (ao.a_7(this.pushClient).intValue() != 0) {
            // Unregistering once the value is non-zero keeps later changes from repeating the
            // follow-up.
            ao.a(this.pushClient).getContentResolver().unregisterContentObserver(this);
            // Without a connection, nothing further runs from this callback.
            if (NetworkUtils.isConnected(ao.a(this.pushClient))) {
                this.pushClient.c_5();
            }
        }
    }
}

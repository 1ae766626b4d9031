package push.internal;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.xiaomi.mipush.sdk.ao;

import java.util.List;

import app.logging.Logger;

/**
 * Service connection that sends the queued messages once the service is connected.
 */
public class ServiceConnectionHandler implements ServiceConnection {
    public final ao pushClient;

    /**
     * Creates a new ServiceConnectionHandler.
     *
     * @param client the push client
     */
    public ServiceConnectionHandler(ao client) {
        this.pushClient = client;
    }

    /**
     * Stores the messenger and flushes the queued messages.
     */
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // Holding the client's monitor makes the messenger swap, the flush and the clear one step
        // for code that locks the same client.
        synchronized (this.pushClient) {
            ao.a(this.pushClient, new Messenger(service));
            ao.a(this.pushClient, false);
            for (Message message : (List<Message>) ao.a_9(this.pushClient)) {
                // A failed send is logged and the loop continues. The failed message is still
                // removed by the clear below.
                try {
                    ao.a_6(this.pushClient).send(message);
                } catch (RemoteException e) {
                    Logger.logThrowable(e);
                }
            }
            ao.a_9(this.pushClient).clear();
        }
    }

    /**
     * Clears the messenger when the service disconnects.
     */
    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Unlike the connect path, this runs without taking the client's monitor.
        ao.a(this.pushClient, (Messenger) null);
        ao.a(this.pushClient, false);
    }
}

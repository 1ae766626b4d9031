/*
 * ServiceConnection for a PushServiceClient. On connect it stores a Messenger for the bound
 * service, sets the owner's bound flag to false and sends the owner's queued messages, all while
 * holding the owner's monitor. On disconnect it drops the messenger and sets the flag to false
 * again.
 */
package app.connection;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import java.util.List;

import app.logging.Logger;

/**
 * Service 连接回调
 */
public class MessengerConnection implements ServiceConnection {
    public final PushServiceClient owner;

    public MessengerConnection(PushServiceClient client) {
        this.owner = client;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        synchronized (owner) {
            PushServiceClient.setServiceMessenger(owner, new Messenger(service));
            PushServiceClient.setBound(owner, false);
            // 发送所有等待中的消息
            for (Message msg : PushServiceClient.getPendingMessages(owner)) {
                try {
                    PushServiceClient.getServiceMessenger(owner).send(msg);
                } catch (RemoteException e) {
                    Logger.error(e);
                }
            }
            PushServiceClient.getPendingMessages(owner).clear();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Unlike the connect path, this runs without holding the owner's monitor.
        PushServiceClient.setServiceMessenger(owner, null);
        PushServiceClient.setBound(owner, false);
    }
}

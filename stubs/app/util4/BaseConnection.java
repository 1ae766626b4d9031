// Stand-in for the connection base of the MiPush SDK (the SDK is not served; app/util4's
// TcpConnection extends it). It keeps the connection's state (0 connecting, 1 connected, 2
// closed), tells its listeners each change and holds the settings and the counters the TCP
// connection fills in.
package app.util4;

import com.xiaomi.push.gh;
import com.xiaomi.push.service.XMPushService;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class BaseConnection {
    public static final int STATE_CONNECTING = 0;
    public static final int STATE_CONNECTED = 1;
    public static final int STATE_CLOSED = 2;

    /** Whether new connection settings start enabled. */
    public static boolean defaultEnabled = false;

    public long connectCost;
    public int connectCount;
    public String connectedNetwork;
    public String description = "";
    public final ConnectionConfig connectionConfig;

    private final XMPushService owner;
    private final List<ConnectionListener> listeners = new CopyOnWriteArrayList<>();
    private volatile int state = STATE_CLOSED;

    public BaseConnection(XMPushService service, ConnectionConfig config) {
        this.owner = service;
        this.connectionConfig = config;
    }

    public abstract String getHost();

    public abstract void sendBlob(PushBlob[] blobs) throws gh;

    public abstract void handleError(int errorCode, Exception ex);

    public abstract void onStateChanged(boolean skipCheck) throws gh;

    /** The elapsed-realtime moment of the last read, 0 when nothing was read. */
    public abstract long getLastReadTime();

    /** Whether this connection speaks XMPP stanzas; this one frames blobs only. */
    public boolean isXmppSupported() {
        return false;
    }

    /** Sends one blob. */
    public void sendPacket(PushBlob blob) throws gh {
        sendBlob(new PushBlob[]{blob});
    }

    public ConnectionConfig getSettings() {
        return connectionConfig;
    }

    /** The port: the channel id of the settings. */
    public int getPort() {
        return connectionConfig.getChannelId();
    }

    public void addConnectionListener(ConnectionListener listener) {
        listeners.add(listener);
    }

    public void removeConnectionListener(ConnectionListener listener) {
        listeners.remove(listener);
    }

    public int getState() {
        return state;
    }

    public boolean isConnected() {
        return state == STATE_CONNECTED;
    }

    public boolean isConnecting() {
        return state == STATE_CONNECTING;
    }

    /** Moves to a new state and tells the listeners; reason and ex say why a connection closed. */
    public void changeState(int newState, int reason, Exception ex) {
        int old = state;
        state = newState;
        if (old == newState) {
            return;
        }
        for (ConnectionListener listener : listeners) {
            if (newState == STATE_CONNECTING) {
                listener.onConnecting(this);
            } else if (newState == STATE_CONNECTED) {
                listener.onConnected(this);
            } else if (old == STATE_CONNECTING && ex != null) {
                listener.onConnectionFailed(this, ex);
            } else {
                listener.onConnectionClosed(this, reason, ex);
            }
        }
    }
}

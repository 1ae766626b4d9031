package app.util4;

/**
 * Callbacks for connection lifecycle events; each call names the connection it concerns.
 */
public interface ConnectionListener {
    public void onConnected(BaseConnection connection);

    public void onClosed(BaseConnection connection, int event, Exception e);

    public void onReconnected(BaseConnection connection);

    public void onError(BaseConnection connection, Exception e);
}

/*
 * Callbacks for a connection's lifecycle: connecting, connected, failed with an exception, or
 * closed with an event code.
 */
package app.util4;

public interface ConnectionListener {
    public void onConnected(BaseConnection connection);

    public void onConnectionClosed(BaseConnection connection, int event, Exception e);

    public void onConnecting(BaseConnection connection);

    public void onConnectionFailed(BaseConnection connection, Exception e);
}

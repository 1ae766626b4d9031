/*
 * Runnable that, when run, calls updateHost on the shared HostManager with the stored key and
 * true; the connection field is only stored.
 */
package app.util4;

public class ScheduledUploadTask implements Runnable {

    public final TcpConnection owner;
    public final String uploadKey;

    public ScheduledUploadTask(TcpConnection tcpConn, String key) {
        this.owner = tcpConn;
        this.uploadKey = key;
    }

    @Override
    public void run() {
        HostManager.getInstance().updateHost(this.uploadKey, true);
    }
}

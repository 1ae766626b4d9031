// Stand-in for the MiPush SDK's blob connection (the SDK is not served): a TcpConnection whose
// reader thread (app/util4's PushWorkerThread) reads from the socket until it closes, marking
// each read. Pings and blob framing need MiPush's server, which this host does not reach.
package app.util4;

import com.xiaomi.push.gh;
import com.xiaomi.push.service.XMPushService;

import java.io.IOException;
import java.io.InputStream;

public class PushClient extends TcpConnection {
    /** Reads what the server sends. */
    public static final class Reader {
        private final PushClient client;

        Reader(PushClient client) {
            this.client = client;
        }

        public void readPackets() throws IOException {
            InputStream in = client.socket.getInputStream();
            byte[] buf = new byte[4096];
            while (in.read(buf) >= 0) {
                client.markRead();
            }
        }
    }

    private final Reader reader = new Reader(this);

    public PushClient(XMPushService service, ConnectionConfig config) {
        super(service, config);
    }

    public static Reader getReader(PushClient client) {
        return client.reader;
    }

    @Override
    public long getLastReadTime() {
        return lastReadTime;
    }

    @Override
    public synchronized void onSocketConnected() throws gh, IOException {
        new PushWorkerThread(this, "Blob Reader").start();
    }

    @Override
    public void ensureAlive(boolean skipCheck) throws gh {
        if (!isConnected()) {
            throw new gh("the connection is not alive");
        }
    }
}

/*
 * A service job named "clear peer job" that detaches a client's messenger once its peer has died,
 * but only when the client still uses the same messenger.
 */
package app.connection;

import com.xiaomi.push.service.XMPushService;

import app.logging.Logger;

public class ClearPeerJob extends XMPushService.OooOOOO_2 {
    private final ClientManager.ClientInfo.PeerDeathRecipient connection;

    public ClearPeerJob(ClientManager.ClientInfo.PeerDeathRecipient connection, int chid) {
        super(chid);
        this.connection = connection;
    }

    @Override
    public String OooO00o() {
        return "clear peer job";
    }

    @Override
    public void OooO0O0() {
        // Compares references so that a messenger installed after this recipient was created is
        // left in place; only the messenger this recipient tracked is cleared.
        if (this.connection.messenger == this.connection.client.messenger) {
            Logger.logDebug("clean peer, chid = " + this.connection.client.channelId);
            this.connection.client.messenger = null;
        }
    }
}

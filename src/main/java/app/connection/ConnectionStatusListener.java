/*
 * Status callback, attached to each client by PushMessageHelper.setupAccount, that turns bind and
 * unbind transitions into PushEvents calls for the service.
 */
package app.connection;

import com.xiaomi.push.service.XMPushService;

import app.logging.Logger;

public final class ConnectionStatusListener implements ClientManager.ClientInfo.StatusCallback {
    public final XMPushService service;

    public ConnectionStatusListener(XMPushService service) {
        this.service = service;
    }

    @Override
    public void onStatusChanged(ClientManager.ClientStatus oldStatus, ClientManager.ClientStatus newStatus, int code) {
        // Only the new status is examined; oldStatus and code are ignored. On binded, the
        // connected flag is set before onConnected fires. On unbind, a disconnect with code
        // 70000001 is reported. Every other status does nothing.
        if (newStatus == ClientManager.ClientStatus.binded) {
            PushEvents.setConnected(this.service, true);
            PushEvents.onConnected(this.service);
        } else if (newStatus == ClientManager.ClientStatus.unbind) {
            Logger.info("onChange unbind");
            PushEvents.onDisconnected(this.service, 70000001, " the push is not connected.");
        }
    }
}

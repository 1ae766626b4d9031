// Stand-in for the MiPush SDK's dispatcher of client status changes (the SDK is not served):
// ClientManager.ClientInfo hands it the opens, closes and kicks of a bound client, which would be
// told to the client app. No app binds to a push service on this host, so they are logged.
package app.connection;

import android.content.Context;

import com.xiaomi.push.service.XMPushService;

import app.logging.Logger;

public class ClientDispatcher {

    public void changeStatus(XMPushService service, ClientManager.ClientInfo client, boolean opened, int reason, String message) {
        Logger.info("client " + client.packageName + " " + (opened ? "opened" : "not opened") + " " + reason + " " + message);
    }

    public void close(Context context, ClientManager.ClientInfo client, int reason) {
        Logger.info("client " + client.packageName + " closed " + reason);
    }

    public void kick(Context context, ClientManager.ClientInfo client, String type, String reason) {
        Logger.info("client " + client.packageName + " kicked " + type + " " + reason);
    }
}

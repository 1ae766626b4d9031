// Stand-in for the MiPush SDK's registered push account (the SDK is not served): the account's
// jid (user@host/resource), its token and security key and the app id it belongs to, from which a
// push client (channel 5) is built.
package app.connection;

import com.xiaomi.push.service.XMPushService;

public class PushAccount {
    public final String jid;
    public final String token;
    public final String security;
    public final String appId;
    public final String packageName;

    public PushAccount(String jid, String token, String security, String appId, String packageName) {
        this.jid = jid;
        this.token = token;
        this.security = security;
        this.appId = appId;
        this.packageName = packageName;
    }

    public ClientManager.ClientInfo buildClientInfo(XMPushService service) {
        ClientManager.ClientInfo info = new ClientManager.ClientInfo(service);
        info.packageName = packageName;
        info.appId = appId;
        info.token = token;
        info.channelId = "5";
        int at = jid.indexOf('@');
        int slash = jid.lastIndexOf('/');
        info.userId = at > 0 ? jid.substring(0, at) : jid;
        info.resource = slash >= 0 ? jid.substring(slash + 1) : "";
        return info;
    }
}

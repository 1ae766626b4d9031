package app.connection;

import com.xiaomi.push.service.XMPushService;

public class CheckPeerJob extends XMPushService.OooOOOO_2 {
  public final ClientManager.ClientInfo.PeerDeathRecipient deathRecipient;
  
  public CheckPeerJob(ClientManager.ClientInfo.PeerDeathRecipient paramPeerDeathRecipient, int paramInt) {
    super(paramInt);
    this.deathRecipient = paramPeerDeathRecipient;
  }
  
  @Override
  public String OooO00o() {
    return "check peer job";
  }
  
  @Override
  public void OooO0O0() {
    ClientManager clientManager = ClientManager.getInstance();
    ClientManager.ClientInfo clientInfo = this.deathRecipient.client;
    // Acts if the client registered under the same channel and resource still has no
    // messenger, or if that client was removed and getClient returns null.
    ClientManager.ClientInfo currentClient = clientManager.getClient(clientInfo.channelId, clientInfo.resource);
    if (currentClient == null || currentClient.messenger == null) {
      XMPushService xMPushService = ClientManager.ClientInfo.getService(this.deathRecipient.client);
      ClientManager.ClientInfo deadClient = this.deathRecipient.client;
      xMPushService.Oooo000(deadClient.channelId, deadClient.resource, 2, null, null);
    } 
  }
}

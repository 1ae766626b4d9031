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
    // Acts only if the client registered under the same channel and resource still has no
    // messenger. If that client was removed, getClient returns null and this line throws.
    if (clientManager.getClient(clientInfo.channelId, clientInfo.resource).messenger == null) {
      XMPushService xMPushService = ClientManager.ClientInfo.getService(this.deathRecipient.client);
      ClientManager.ClientInfo deadClient = this.deathRecipient.client;
      xMPushService.Oooo000(deadClient.channelId, deadClient.resource, 2, null, null);
    } 
  }
}

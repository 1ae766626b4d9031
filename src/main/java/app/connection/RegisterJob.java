/*
 * Registers an app over the push connection. It reads the stored push account, or registers one
 * with the given app id, key and secret, and reuses or creates the client on channel "5".
 * Depending on the service state and the client's bind status, it sends the payload now or saves
 * it with RegistrationHelper and then queues a bind job or calls Oooo00o.
 */
package app.connection;

import com.xiaomi.push.gh;
import com.xiaomi.push.service.XMPushService;

import java.util.Collection;

import app.logging.Logger;

public class RegisterJob extends XMPushService.OooOOOO_2 {
  private XMPushService xmPushService;
  private String appId;
  private byte[] payload;
  private String appKey;
  private String appSecret;
  
  public RegisterJob(XMPushService xMPushService, String appId, String appKey, String appSecret, byte[] payload) {
    super(9);
    this.xmPushService = xMPushService;
    this.appId = appId;
    this.payload = payload;
    this.appKey = appKey;
    this.appSecret = appSecret;
  }
  
  @Override
  public String OooO00o() {
    return "register app";
  }
  
  @Override
  public void OooO0O0() {
    PushAccount account = PushAccountManager.getAccount(this.xmPushService);
    if (account == null)
      try {
        account = PushAccountManager.register(this.xmPushService, this.appId, this.appKey, this.appSecret);
      } catch (Exception exception) {
        Logger.error("fail to register push account. " + exception);
      }  
    // Reached both when no account was found and when registering returned null or threw; reports
    // code 70000002 and stops.
    if (account == null) {
      Logger.error("no account for registration.");
      RegistrationHelper.reportError(this.xmPushService, 70000002, "no account.");
      return;
    } 
    Logger.info("do registration now.");
    ClientManager clientManager = ClientManager.getInstance();
    Collection<ClientManager.ClientInfo> collection = clientManager.getClients("5");
    ClientManager.ClientInfo clientInfo1;
    if (collection.isEmpty()) {
      clientInfo1 = account.buildClientInfo(this.xmPushService);
      PushMessageHelper.setupAccount(this.xmPushService, clientInfo1);
      clientManager.addClient(clientInfo1);
    } else {
      // When several clients exist on channel "5", only the first one returned is used.
      clientInfo1 = collection.iterator().next();
    } 
    if (this.xmPushService.Oooooo0()) {
      try {
        ClientManager.ClientStatus status = clientInfo1.status;
        // A client that is still binding gets nothing here: the payload is neither sent nor saved.
        if (status == ClientManager.ClientStatus.binded) {
          PushMessageHelper.sendRawMessage(this.xmPushService, this.appId, this.payload);
        } else if (status == ClientManager.ClientStatus.unbind) {
          RegistrationHelper.saveRegistration(this.appId, this.payload);
          this.xmPushService.OooOo0o(this.xmPushService.new OooO0O0_2(clientInfo1));
        } 
      } catch (gh exception) {
        // A gh failure while sending makes the service disconnect with reason 10.
        Logger.error("meet error, disconnect connection. " + exception);
        this.xmPushService.OooOOo(10, exception);
      } 
    } else {
      RegistrationHelper.saveRegistration(this.appId, this.payload);
      this.xmPushService.Oooo00o(true);
    } 
  }
}

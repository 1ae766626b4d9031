/*
 * Moves network callbacks onto the push service's job queue: each received result or packet is
 * wrapped in the matching service job and queued with OooOo0o instead of being handled inside the
 * callback.
 */
package app.connection;

import com.xiaomi.push.service.XMPushService;

import app.util4.PushBlob;
import app.util4.PushResult;
import app.util4.ResponseHandler;

public class PushListener implements ResponseHandler {
  public final XMPushService xmPushService;
  
  public PushListener(XMPushService xMPushService) {
    this.xmPushService = xMPushService;
  }
  
  @Override
  public void onResultReceived(PushResult paramPushResult) {
    XMPushService xMPushService = this.xmPushService;
    XMPushService.Oooo000_2 job = xMPushService.new Oooo000_2(paramPushResult);
    xMPushService.OooOo0o(job);
  }
  
  @Override
  public void onPacketReceived(PushBlob paramPushBlob) {
    XMPushService xMPushService = this.xmPushService;
    XMPushService.OooO0o_2 job = xMPushService.new OooO0o_2(paramPushBlob);
    xMPushService.OooOo0o(job);
  }
}

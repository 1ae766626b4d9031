/*
 * Job that answers a received container with an ack built by PacketBuilder.buildAck. It adds
 * "error" and "reason" meta extras to the ack and sends it with PushMessageHelper.sendMessage. A
 * gh failure is logged and handed to the service's OooOOo with code 10.
 */
package app.connection;

import com.xiaomi.push.gh;
import com.xiaomi.push.service.XMPushService;

import app.logging.Logger;
import app.util4.PushActionContainer;

public final class WrongMessageAckJob extends XMPushService.OooOOOO_2 {
    public final XMPushService mPushService;
    public final PushActionContainer container;
    public final String err;
    public final String reason;

    public WrongMessageAckJob(int jobId, XMPushService pushService, PushActionContainer pushContainer, String error, String errorReason) {
        super(jobId);
        this.mPushService = pushService;
        this.container = pushContainer;
        this.err = error;
        this.reason = errorReason;
    }

    @Override
    public String OooO00o() {
        return "send wrong message ack for message.";
    }

    @Override
    public void OooO0O0() {
        try {
            PushActionContainer ack = PacketBuilder.buildAck(this.mPushService, this.container);
            // The error and reason given to the constructor travel as two meta extras; the rest of
            // the ack is whatever buildAck produced.
            ack.metaInfo.putExtra("error", this.err);
            ack.metaInfo.putExtra("reason", this.reason);
            PushMessageHelper.sendMessage(this.mPushService, ack);
        } catch (gh ex) {
            Logger.error(ex);
            this.mPushService.OooOOo(10, ex);
        }
    }
}

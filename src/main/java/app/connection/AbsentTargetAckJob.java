/*
 * Job that acknowledges a received container on behalf of a package that is absent. It builds the
 * ack with PacketBuilder.buildAck, adds one meta extra naming that package, and sends it through
 * PushMessageHelper.sendMessage. A gh failure is logged and handed to the service's OooOOo with
 * code 10.
 */
package app.connection;

import com.xiaomi.push.gh;
import com.xiaomi.push.service.XMPushService;

import app.logging.Logger;
import app.util4.PushActionContainer;

public final class AbsentTargetAckJob extends XMPushService.OooOOOO_2 {
    public final XMPushService service;
    public final PushActionContainer container;
    public final String targetPackage;

    public AbsentTargetAckJob(int jobId, XMPushService pushService, PushActionContainer pushContainer, String absentPackage) {
        super(jobId);
        this.service = pushService;
        this.container = pushContainer;
        this.targetPackage = absentPackage;
    }

    @Override
    public String OooO00o() {
        return "send app absent ack message for message.";
    }

    @Override
    public void OooO0O0() {
        try {
            PushActionContainer ackMessage = PacketBuilder.buildAck(this.service, this.container);

            // The key "absent_target_package" is the only thing this ack adds on top of what
            // buildAck produces.
            ackMessage.getMetaInfo().putExtra("absent_target_package", targetPackage);

            PushMessageHelper.sendMessage(this.service, ackMessage);
        } catch (gh ex) {
            Logger.error(ex);
            this.service.OooOOo(10, ex);
        }
    }
}

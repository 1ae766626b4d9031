/*
 * Runs as an XMPushService job: PacketBuilder.buildAck builds an ack from the stored packet, the
 * extra is set on the ack's meta info before PushMessageHelper.sendMessage sends it, and a gh
 * failure is logged and passed to the service's OooOOo with code 10. Nothing is sent when building
 * or sending fails.
 */
package app.connection;

import com.xiaomi.push.gh;
import com.xiaomi.push.service.XMPushService;

import app.util4.PushActionContainer;
import app.logging.Logger;

/**
 * Job that sends an ack built from packet, flagged with "message_obsleted" set to "1".
 */
public final class ObsoleteMessageAckJob extends XMPushService.OooOOOO_2 {
    public final XMPushService xMPushService;
    public final PushActionContainer packet;

    public ObsoleteMessageAckJob(int jobType, XMPushService xMPushService, PushActionContainer packet) {
        super(jobType);
        this.xMPushService = xMPushService;
        this.packet = packet;
    }

    @Override
    public String OooO00o() {
        return "send ack message for obsleted message.";
    }

    @Override
    public void OooO0O0() {
        try {
            PushActionContainer configEntry = PacketBuilder.buildAck(xMPushService, packet);
            configEntry.getMetaInfo().putExtra("message_obsleted", "1");
            PushMessageHelper.sendMessage(xMPushService, configEntry);
        } catch (gh e) {
            Logger.error(e);
            xMPushService.OooOOo(10, e);
        }
    }
}

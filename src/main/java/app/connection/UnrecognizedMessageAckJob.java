/*
 * Runs as an XMPushService job: PacketBuilder.buildAck builds an ack from the stored packet, the
 * extra is set on its meta info, and PushMessageHelper.sendMessage sends it. A gh failure is
 * logged and passed to the service's OooOOo with code 10.
 */
package app.connection;

import com.xiaomi.push.gh;
import com.xiaomi.push.service.XMPushService;

import app.util4.PushActionContainer;
import app.logging.Logger;

/**
 * Job that sends an ack built from packet, flagged with "miui_message_unrecognized" set to "1".
 */
public final class UnrecognizedMessageAckJob extends XMPushService.OooOOOO_2 {
    public final XMPushService xMPushService;
    public final PushActionContainer packet;

    public UnrecognizedMessageAckJob(int jobType, XMPushService xMPushService, PushActionContainer packet) {
        super(jobType);
        this.xMPushService = xMPushService;
        this.packet = packet;
    }

    @Override
    public String OooO00o() {
        return "send ack message for unrecognized new miui message.";
    }

    @Override
    public void OooO0O0() {
        try {
            // Same flow as ObsoleteMessageAckJob; only the extra key and the description string
            // differ.
            PushActionContainer configEntry = PacketBuilder.buildAck(xMPushService, packet);
            configEntry.getMetaInfo().putExtra("miui_message_unrecognized", "1");
            PushMessageHelper.sendMessage(xMPushService, configEntry);
        } catch (gh e) {
            Logger.error(e);
            xMPushService.OooOOo(10, e);
        }
    }
}

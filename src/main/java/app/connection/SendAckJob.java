/*
 * Runs as an XMPushService job that acknowledges a packet. When CompatUtils.isPushEnabled holds,
 * extras come from MessageListenerHub.getExtras. PacketBuilder.buildAckPacket then builds the ack
 * and PushMessageHelper.sendMessage sends it. A gh failure is logged and passed to the service's
 * OooOOo with code 10.
 */
package app.connection;

import com.xiaomi.push.gh;
import com.xiaomi.push.service.XMPushService;

import java.util.Map;

import app.util4.CompatUtils;
import app.util4.PushActionContainer;
import app.logging.Logger;

public final class SendAckJob extends XMPushService.OooOOOO_2 {
    public final XMPushService xMPushService;
    public final PushActionContainer packet;

    public SendAckJob(int jobType, XMPushService xMPushService, PushActionContainer packet) {
        super(jobType);
        this.xMPushService = xMPushService;
        this.packet = packet;
    }

    @Override
    public String OooO00o() {
        return "send ack message for message.";
    }

    @Override
    public void OooO0O0() {
        try {
            Map<String, String> hashMap = null;
            if (CompatUtils.isPushEnabled(xMPushService)) {
                try {
                    // If this throws anything, the map stays null and the ack is still built and
                    // sent, just without extras.
                    hashMap = MessageListenerHub.getExtras(xMPushService, packet);
                } catch (Throwable throwable) {
                }
            }
            PushActionContainer configEntry = PacketBuilder.buildAckPacket(xMPushService, packet, hashMap);
            PushMessageHelper.sendMessage(xMPushService, configEntry);
        } catch (gh e) {
            Logger.error(e);
            xMPushService.OooOOo(10, e);
        }
    }
}

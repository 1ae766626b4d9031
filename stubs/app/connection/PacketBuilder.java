// Stand-in for the MiPush SDK's builder of replies to a received message (the SDK is not served):
// an ack for the message's id, addressed to the message's package and app, as a
// notification container whose meta info carries the message id and any extras.
package app.connection;

import com.xiaomi.push.service.XMPushService;

import java.util.Map;

import app.util4.MessageType;
import app.util4.PushAckBuilder;
import app.util4.PushActionContainer;
import app.util4.PushMetaInfo;

public final class PacketBuilder {
    private PacketBuilder() {
    }

    private static PushActionContainer reply(PushActionContainer message, String description, Map<String, String> extras) {
        String id = message.getMetaInfo() != null ? message.getMetaInfo().getId() : null;
        PushAckBuilder ack = new PushAckBuilder()
                .setId(id)
                .setTarget(message.target)
                .setAppId(message.getAppid())
                .setPackageName(message.getPackageName())
                .setCreatedTime(System.currentTimeMillis())
                .setDescription(description);
        PushActionContainer container = PushMessageHelper.createNotification(message.getPackageName(),
                message.getAppid(), ack, MessageType.AckMessage);
        PushMetaInfo meta = new PushMetaInfo();
        meta.setId(id != null ? id : "-1");
        if (extras != null) {
            for (Map.Entry<String, String> extra : extras.entrySet()) {
                meta.putExtra(extra.getKey(), extra.getValue());
            }
        }
        container.setMetaInfo(meta);
        return container;
    }

    public static PushActionContainer buildAck(XMPushService service, PushActionContainer message) {
        return reply(message, "ack", null);
    }

    public static PushActionContainer buildAckPacket(XMPushService service, PushActionContainer message,
                                                     Map<String, String> extras) {
        return reply(message, "ack", extras);
    }
}

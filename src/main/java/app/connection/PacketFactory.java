/*
 * Builds a typed packet from a PushActionContainer: the action type and request flag choose an
 * empty packet class, which is then filled from the container's raw action bytes. Encrypted
 * containers and action types with no mapping yield null instead of a packet.
 */
package app.connection;

import android.content.Context;

import com.xiaomi.push.iz;

import app.util4.AckMessagePacket;
import app.util4.ConfigMessageUtils;
import app.util4.MessageType;
import app.util4.NotificationPacket;
import app.util4.PushActionContainer;
import app.util4.PushActionNotification;
import app.util4.RegistrationPacket;
import app.util4.SendFeedbackResult;
import app.util4.SubscriptionPacket;
import app.util4.ThriftSerializable;
import app.util4.UnRegistrationResult;
import app.util4.UnSubscriptionPacket;
import app.util4.XmPushActionCommandResult;
import app.util4.XmPushActionSendMessage;

public class PacketFactory {
    public static ThriftSerializable createPacket(Context context, PushActionContainer pushContainer) throws iz {
        // Encrypted actions are not decoded here and return null before the buffer is read.
        if (pushContainer.isEncryptAction()) {
            return null;
        } else {
            byte[] modelBuffer = pushContainer.getPushActionArray();
            ThriftSerializable packet = createPacketByType(pushContainer.getAction(), pushContainer.isRequest);
            // Deserialization is skipped when the type had no packet class, so null passes
            // straight through.
            if (packet != null) {
                ConfigMessageUtils.deserialize(packet, modelBuffer);
            }
            return packet;
        }
    }

    private static ThriftSerializable createPacketByType(MessageType messageType, boolean isRequest) {
        switch (messageType) {
            case Registration:
                return new RegistrationPacket();
            case UnRegistration:
                return new UnRegistrationResult();
            case Subscription:
                return new SubscriptionPacket();
            case UnSubscription:
                return new UnSubscriptionPacket();
            case SendMessage:
                return new XmPushActionSendMessage();
            case AckMessage:
                return new AckMessagePacket();
            case SetConfig:
            // SetConfig and Command share one result class.
            case Command:
                return new XmPushActionCommandResult();
            case ReportFeedback:
                return new SendFeedbackResult();
            case Notification:
                // Notification is the only type whose class depends on the request flag;
                // non-request notifications are built with an ack requirement set.
                if (isRequest) {
                    return new PushActionNotification();
                } else {
                    NotificationPacket packet = new NotificationPacket();
                    packet.setRequireAck(true);
                    return packet;
                }
        }
        return null;
    }
}

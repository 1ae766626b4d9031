/*
 * Job that answers a clear-push-message notification with a CancelPushMessageACK notification. The
 * ack fields are taken from the notification, and the envelope's package and app id are taken from
 * the container. The packet is built by PushMessageHelper.createNotification and sent with
 * sendMessage. A gh failure is logged as a warning and passed to the service's OooOOo with code
 * 10.
 */
package app.connection;

import com.xiaomi.push.gh;
import com.xiaomi.push.service.XMPushService;

import app.logging.Logger;
import app.util4.CommandType;
import app.util4.MessageType;
import app.util4.PushAckBuilder;
import app.util4.PushActionContainer;
import app.util4.PushActionNotification;

public final class ClearMessageAckJob extends XMPushService.OooOOOO_2 {
    public final PushActionNotification msg;
    public final PushActionContainer container;
    public final XMPushService service;

    public ClearMessageAckJob(int jobId, PushActionNotification notification,
            PushActionContainer pushContainer, XMPushService pushService) {
        super(jobId);
        this.msg = notification;
        this.container = pushContainer;
        this.service = pushService;
    }

    @Override
    public String OooO00o() {
        return "send ack message for clear push message.";
    }

    @Override
    public void OooO0O0() {
        try {
            PushAckBuilder ack = new PushAckBuilder();
            // The ack echoes the id, target, app id and package name of the notification it
            // answers. Created time is always 0 and the description is a fixed success text.
            ack.setCommand(CommandType.CancelPushMessageACK.value);
            ack.setId(this.msg.getId());
            ack.setTarget(this.msg.getTarget());
            ack.setAppId(this.msg.getAppId());
            ack.setPackageName(this.msg.getPackageName());
            ack.setCreatedTime(0L);
            ack.setDescription("success clear push message.");

            // The envelope is addressed with the container's package and app id, not the
            // notification's. createNotification builds it with isRequest false.
            String _pkg = this.container.getPackageName();
            String _app = this.container.getAppid();
            PushActionContainer container = PushMessageHelper.createNotification(_pkg, _app, ack, MessageType.Notification);

            PushMessageHelper.sendMessage(this.service, container);
        } catch (gh ex) {
            Logger.warn("clear push message. " + ex);
            this.service.OooOOo(10, ex);
        }
    }
}

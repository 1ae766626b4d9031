/*
 * A Runnable that builds a Notification-type command from the packet's package name, app id and
 * the packet itself, and serializes it. The bytes go to XMPushService.Oooo00O with the package
 * name and true. If Emitter's service is not an XMPushService, it only logs.
 */
package app.connection;

import com.xiaomi.push.service.XMPushService;

import app.logging.Logger;
import app.util4.ConfigMessageUtils;
import app.util4.MessageType;
import app.util4.PushActionNotification;

public final class NotificationUploadTask implements Runnable {
    public final PushActionNotification packet;

    public NotificationUploadTask(PushActionNotification packet) {
        this.packet = packet;
    }

    @Override
    public void run() {
        byte[] data = ConfigMessageUtils.serialize(PushMessageHelper.createCommand(packet.getPackageName(), packet.getAppId(), packet, MessageType.Notification));
        if (Emitter.getService() instanceof XMPushService) {
            ((XMPushService) Emitter.getService()).Oooo00O(packet.getPackageName(), data, true);
        } else {
            Logger.log("UNDatas UploadNotificationDatas failed because not xmsf");
        }
    }
}

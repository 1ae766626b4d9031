package app.util3;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.telvavan.yindui.base.application.App;

/**
 * The app's notification channels: the ongoing voice-room notification and the CP apply,
 * private chat, room call and system notices. Channels exist only from Android O; below that
 * nothing is created.
 */
public class NotificationChannels {

    public static void createChannels() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || App.appContext == null) {
            return;
        }
        NotificationManager manager =
                (NotificationManager) App.appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        // The room notification is ongoing and silent, so it gets a low importance.
        NotificationChannel roomKeep = new NotificationChannel("channel_room_keep", "语音房",
                NotificationManager.IMPORTANCE_LOW);
        roomKeep.setSound(null, null);
        manager.createNotificationChannel(roomKeep);
        manager.createNotificationChannel(new NotificationChannel("channel_cp_apply", "CP申请",
                NotificationManager.IMPORTANCE_DEFAULT));
        manager.createNotificationChannel(new NotificationChannel("channel_private_chat", "私聊消息",
                NotificationManager.IMPORTANCE_HIGH));
        manager.createNotificationChannel(new NotificationChannel("channel_room_call", "房间邀请",
                NotificationManager.IMPORTANCE_HIGH));
        manager.createNotificationChannel(new NotificationChannel("channel_system", "系统通知",
                NotificationManager.IMPORTANCE_DEFAULT));
    }
}

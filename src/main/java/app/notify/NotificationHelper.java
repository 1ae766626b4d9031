/*
 * Posts the app's system notifications, each routed through a broadcast to AppPushClickReceiver
 * when tapped. The create*Intent methods build that broadcast intent with a fixed action and
 * extras naming the target activity and its data. The send* methods pick a channel, title and id
 * and pass the intent to showNotification, which wraps it in a PendingIntent and posts it. Fixed
 * ids -1 and -2 make a new CP-apply or room-call notice replace the previous one, while chat and
 * system notices take their ids from the clock.
 */
package app.notify;

import androidx.core.app.NotificationCompat;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.brarito.echat.R;
import com.telvavan.yindui.base.application.App;
import com.telvavan.yindui.chat.activity.ChatActivity;
import com.telvavan.yindui.friend.activity.FriendApplyActivity;
import com.telvavan.yindui.main.activity.HomeActivity;
import com.telvavan.yindui.push.receiver.AppPushClickReceiver;

import app.util3.AppUtils;
import app.util3.Logger;

public class NotificationHelper {
    /**
     * Created eagerly when the class loads; with the private constructor, getInstance is the only
     * way to reach it.
     */
    private static final NotificationHelper INSTANCE = new NotificationHelper();

    private NotificationHelper() {
    }

    /**
     * Each notification uses its own id as request code, so FLAG_CANCEL_CURRENT only replaces the
     * PendingIntent of a notification posted with the same id. Every shown notification keeps
     * a live tap target.
     */
    private void showNotification(String channelId, String title, String content, Intent extra, int notificationId) {
        Bitmap largeIcon = BitmapFactory.decodeResource(App.appContext.getResources(), R.mipmap.ic_launcher);
        //创建通知栏
        NotificationCompat.Builder builder = new NotificationCompat.Builder(App.appContext, channelId);
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setLargeIcon(largeIcon);
        builder.setContentTitle(title);
        builder.setContentText(content);
        // DEFAULT_ALL turns on the default sound, vibration and lights, and priority 1 is
        // NotificationCompat.PRIORITY_HIGH.
        builder.setDefaults(Notification.DEFAULT_ALL);
        builder.setPriority(1);
        // The notification is removed from the shade once tapped.
        builder.setAutoCancel(true);
        //为通知栏注册点击事件,启动 intent
        PendingIntent pendingIntent = PendingIntent.getBroadcast(App.appContext, notificationId, extra,
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setContentIntent(pendingIntent);
        //获取通知管理器
        NotificationManager manager = (NotificationManager) App.appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        try {
            // A failure to post is logged and the notification is dropped.
            manager.notify(notificationId, builder.build());
        } catch (Exception e) {
            Logger.log("通知栏上栏失败：" + e.getLocalizedMessage());
        }
    }

    public static NotificationHelper getInstance() {
        return INSTANCE;
    }

    private void showAppNotification(String channelId, String content, Intent extra, int notificationId) {
        showNotification(channelId, AppUtils.getStringById(R.string.app_name), content, extra, notificationId);
    }

    public Intent createPushClickIntent() {
        Intent pushIntent = new Intent(App.appContext, AppPushClickReceiver.class);
        // The action and explicit receiver class address the broadcast; the extras added by the
        // callers say which page to open.
        pushIntent.setAction("RECEIVER_APP_PUSH_CLICK");
        pushIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return pushIntent;
    }

    public void sendCpApplyNotification() {
        // With the fixed id -1, a newer CP request replaces the earlier notification instead of
        // adding another.
        showAppNotification("channel_cp_apply", "又有人申请和你处CP啦，快来看看吧！",
                createFriendApplyIntent(), -1);
    }

    public Intent createFriendApplyIntent() {
        Intent intent = createPushClickIntent();
        // The activity class itself is stored as a Serializable extra under ROUTER_PAGE.
        intent.putExtra("ROUTER_PAGE", FriendApplyActivity.class);
        return intent;
    }

    public Intent createRoomIntent(int roomId) {
        Intent intent = createPushClickIntent();
        intent.putExtra("ROUTER_PAGE", HomeActivity.class);
        intent.putExtra("DATA_ROOM_ID", roomId);
        return intent;
    }

    public Intent createChatIntent(String userId) {
        Intent intent = createPushClickIntent();
        intent.putExtra("ROUTER_PAGE", ChatActivity.class);
        // Chat taps also carry tab position 2 and the peer's user id.
        intent.putExtra("TAB_POSITION", 2);
        intent.putExtra("DATA_USER_ID", userId);
        return intent;
    }

    public void sendPrivateChatNotification(String userId, String title, String content) {
        // The cast keeps only the low 32 bits of the millisecond clock, so the id may be negative,
        // and two notices in the same millisecond share an id and the later replaces the earlier.
        showNotification("channel_private_chat", title, content,
                createChatIntent(userId), (int) System.currentTimeMillis());
    }

    /**
     * A system notice with its own title; a tap opens the app. Like private messages, each one gets
     * its own entry.
     */
    public void sendNotification(String title, String content) {
        showNotification("channel_system", title, content,
                createPushClickIntent(), (int) System.currentTimeMillis());
    }

    public void sendRoomCallNotification(String content, int roomId) {
        // Fixed id -2 keeps a single room-call notification, the latest replacing the one before.
        showAppNotification("channel_room_call", content, createRoomIntent(roomId), -2);
    }
}

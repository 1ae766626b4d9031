package app.chat.listener;

import static app.chat.ChatTestUsers.await;
import static app.chat.ChatTestUsers.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.telvavan.yindui.login.bean.User;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.chat.ChatTestUsers;
import app.manager.FriendManager;
import app.manager.FriendManager3;

/**
 * The system-message job: a friend application reaches its receiver as the server's system
 * message (10001) through the IM service; SystemMessageReceiver passes it on, and with the app in
 * the background the receiver is told by a notification.
 */
@RunWith(RobolectricTestRunner.class)
public class SystemMessageReceiverTest {

    @After
    public void stop() {
        FriendManager3.getInstance().clearAll();
        FriendManager.getInstance().clearAll();
        ChatTestUsers.stop();
    }

    @Test
    public void aFriendApplicationIsNotifiedInTheBackground() throws Exception {
        ChatTestUsers users = new ChatTestUsers();
        User receiver = users.signIn("13800000101", true);
        users.signIn("13800000102", true);
        await(o -> FriendManager.getInstance().sendApplyRequest(receiver.userId, 1, "一起玩", o));

        users.signIn("13800000101", true);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        runUntil(() -> shadowOf(manager).size() == 1);
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertTrue(shadowOf(shown).getContentText().toString().contains("申请"));
        assertEquals("channel_cp_apply", shown.getChannelId());
    }
}

package app.chat.listener;

import static app.chat.ChatTestUsers.await;
import static app.chat.ChatTestUsers.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.telvavan.yindui.bussinessModel.api.message.system.BaseSystemMessage;
import com.telvavan.yindui.chat.bean.CustomChatHistoryBean;
import com.telvavan.yindui.login.bean.User;
import com.telvavan.yindui.userCenter.bean.GoodsNumInfoBean;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.api.GoodsApi;
import app.chat.ChatTestUsers;
import app.chat.rongyun.RongCloudManager;
import app.download2.StaticResourceManager;
import app.manager.BackpackManager;
import app.manager.GoodsManager;
import app.manager.GoodsLoad;
import app.util3.NotificationChannels;
import backend.BackendStandIn;
import callback.ResultCallback;
import io.rong.imlib.ImHub;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import app.manager.FriendManager;
import app.manager.FriendManager3;

/**
 * The system-message job: a friend application reaches its receiver as the server's system
 * message (10001) through the IM service; SystemMessageReceiver passes it on, and with the app in
 * the background the receiver is told by a notification, as he is of a system notice, on a channel
 * the app made. Goods given in the shop reach the
 * receiver's helper as the giver's gift (30001), and his package reloads with them (30007).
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

    @Test
    public void aSystemNoticeInTheBackgroundIsShownOnItsChannel() throws Exception {
        ChatTestUsers users = new ChatTestUsers();
        User me = users.signIn("13800000105", true);
        // The channels the launcher makes at the app's start.
        NotificationChannels.createChannels();
        // A system notice from the operators (system message 100, notifyType 2) reaches him through
        // the IM service while no screen of the app is open.
        String notice = new JSONObject().put("commandId", 100).put("notifyType", 2).put("title", "系统通知")
                .put("content", "今晚零点停服维护").put("uuid", UUID.randomUUID().toString()).toString();
        ImHub.deliver("0", Conversation.ConversationType.SYSTEM, String.valueOf(me.userId), "YT:SYSTEM",
                notice.getBytes(StandardCharsets.UTF_8));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        runUntil(() -> shadowOf(manager).size() == 1);
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("今晚零点停服维护", shadowOf(shown).getContentText().toString());
        // Posted to a channel the app made, so the phone shows it.
        assertNotNull(manager.getNotificationChannel(shown.getChannelId()));
    }

    @Test
    public void goodsGivenInTheShopReachTheReceiversHelper() throws Exception {
        ChatTestUsers users = new ChatTestUsers();
        User receiver = users.signIn("13800000103", true);
        User giver = users.signIn("13800000104", true);
        BackendStandIn.store().credit(giver.userId, 100, 100);
        // The shop's 幸运宝箱 (shop goods 3101), given to the receiver.
        ChatTestUsers.<List<GoodsNumInfoBean>>await(o -> GoodsApi.giveGoods(3101, 1, receiver.userId, "", o));
        // The goods, which the app loads at its start.
        StaticResourceManager.getInstance().fetchResource("goods");
        GoodsLoad.until(() -> GoodsManager.getInstance().findGoodsById(4001) != null);

        users.signIn("13800000103", true);
        List<Message> helper = new ArrayList<>();
        runUntil(() -> {
            RongCloudManager.getInstance().getHistoryMessages("-8", 0, 10, new ResultCallback<List<Message>>() {
                @Override
                public void onSuccess(List<Message> messages) {
                    if (helper.isEmpty()) helper.addAll(messages);
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                }
            });
            return !helper.isEmpty();
        });
        // The helper's row: the giver's gift, previewed as [礼物]; the package reloads with it.
        CustomChatHistoryBean row = CustomChatHistoryBean.parseImMessage(helper.get(0));
        assertEquals(CustomChatHistoryBean.MESSAGE_TYPE_SYSTEM_SEND_GIFT, row.messageType);
        assertEquals(giver.nickName, row.message);
        assertEquals("幸运宝箱", row.giftInfo.getGoodsName());
        assertEquals("[礼物]", CustomChatHistoryBean.getSystemContentByMessageType((BaseSystemMessage) helper.get(0).getContent()));
        runUntil(() -> BackpackManager.getInstance().findPackage(4001) != null);
    }
}

/*
 * Runs two or more users of the app against BackendStandIn and the IM layer in one process,
 * switching the signed-in user with ChatTestUsers.signIn, and checks what ChatActivity shows and
 * sends. It covers texts, gifts from the panel and the backpack, faces, album pictures, topics,
 * room invites, safety tips, bubbles, intimacy in the header, the voice unread dot and paging past
 * a withdrawn message. Most tests send as one user, sign the other in, open ChatActivity at the
 * peer's id and poll its message list with runUntil until the expected row is last.
 */
package com.telvavan.yindui.chat.activity;

import static app.chat.ChatTestUsers.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.telvavan.yindui.chat.bean.CustomChatHistoryBean;
import com.telvavan.yindui.chat.view.CpNumView;
import com.telvavan.yindui.login.bean.User;
import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.lantaren.service.RoomService;
import com.telvavan.yindui.userCenter.bean.GoodsNumInfoBean;
import com.brarito.echat.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.manager.GoodsPicture;
import app.api.FriendApi;
import app.api.RoomApi;
import app.callback2.ChatHistoryCallbacks;
import app.manager.FriendManager;
import app.presenter.ChatMessagePresenter;
import app.ui.binding.SystemNotifyBinding;
import app.manager.OwnRoom;
import app.presenter2.SignedInUser;
import app.manager.LantaRenManager;
import com.telvavan.yindui.lantaren.bean.RoomInfo;
import static app.chat.ChatTestUsers.await;
import app.api.GiftApi;
import app.api.GoodsApi;
import app.dialog4.InputDialog;
import app.api.UserApi;
import app.http.ConfigCache;
import data.DatabaseManager;
import app.download2.GoodsDataManager;
import app.chat.ChatTestUsers;
import app.chat.rongyun.RongCloudManager;
import app.download2.StaticResourceManager;
import app.lifecycle.AppActivityTracker;
import app.manager.BackpackManager;
import app.manager.FaceManager;
import app.util3.AppUtils;
import app.manager.FriendManager3;
import app.manager.GiftPanelManager;
import app.manager.GoodsManager;
import app.manager.GoodsLoad;
import app.session.UserSession;
import app.ui.binding.ActivityPrivateChatBinding;
import app.ui.binding.ItemChatOtherMessageBinding;
import app.ui.binding.SelfMessageBinding;
import backend.BackendStandIn;
import com.brarito.echat.StartDriver;
import com.telvavan.yindui.userCenter.activity.Waits;
import callback.ResultCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

/**
 * The private-chat job: a text typed in ChatActivity goes through the server and the IM service
 * to the peer, whose ChatMessageHandler, with the app in the background, shows it as a
 * notification and, as the peer's private-message setting asks, keeps it unread or not.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    @After
    public void stop() {
        // Every test starts its users through ChatTestUsers, so this one call after each test ends
        // what they set up.
        ChatTestUsers.stop();
    }

    @Test
    public void aTextReachesThePeerAsANotificationAndStaysUnreadOnlyIfPrivateMessagesAreOn() throws Exception {
        ChatTestUsers users = new ChatTestUsers();
        // Both phones are signed in once so each has an account before the text; the one signed in
        // last, me, is the sender.
        User peer = users.signIn("13800000061", true);
        User me = users.signIn("13800000062", true);
        // send also pushes every screen to the background, so the text reaches the peer while no
        // screen of the app is in front.
        send(peer, "今晚上麦吗");

        // Signing the peer back in lets the IM layer hand him the text; the app is still in the
        // background from send, so it must come as a notification.
        users.signIn("13800000061", true);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification, so the count also shows that nothing else was posted for this
        // text.
        runUntil(() -> shadowOf(manager).size() == 1);
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        // The title is the sender's nickname and the body contains the text itself.
        assertEquals(me.nickName, shadowOf(shown).getContentTitle().toString());
        assertTrue(shadowOf(shown).getContentText().toString().contains("今晚上麦吗"));
        // A notification does not mark the chat read: with private messages on, the one text stays
        // unread.
        assertEquals(1, unreadCount());

        // With private messages turned off the message is still shown, but the chat is marked read.
        users.signIn("13800000062", true);
        send(peer, "那明天呢");
        users.signIn("13800000061", false);
        // The second text adds a second notification; unreadCount sums every conversation, so 0
        // here covers the first text too.
        runUntil(() -> shadowOf(manager).size() == 2);
        assertEquals(0, unreadCount());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aGiftAndATitleFromAFriendReachHim() throws Exception {
        ChatTestUsers users = new ChatTestUsers();
        // befriend leaves the second phone signed in, which is why the session's user is read next
        // as me.
        User friend = users.befriend("13800000063", "13800000064");
        User me = UserSession.getInstance().getUser();
        // Coins for the gift: two roses are worth 2, as the sender's row reads below.
        BackendStandIn.store().credit(me.userId, 100, 10);
        // The title goes out before the gift, so on the friend's side the title row comes first
        // and the gift row last.
        ChatTestUsers.await(o -> FriendApi.setTitle(friend.userId, "挚友", o));
        // As the chat's gift panel sends two roses (GiftPanelPresenter.sendGift: user_gift).
        ChatTestUsers.<com.telvavan.yindui.userCenter.bean.GoodsNumInfoBean>await(o -> GiftApi.sendUserGift(String.valueOf(friend.userId), 1001, 2, 1, 0, "", o));
        // The goods, which the app loads at its start.
        StaticResourceManager.getInstance().fetchResource("goods");
        // The chat is opened only once goods 1001 is known, so the gift row can show its name and
        // worth.
        GoodsLoad.until(() -> GoodsManager.getInstance().findGoodsById(1001) != null);
        // The sender keeps his copy as the friend's profile does after a send (UserDetailFragment.onGiftSent).
        RongCloudManager.getInstance().insertOutgoingMessageNow(String.valueOf(friend.userId), Message.SentStatus.SENT,
                CustomChatHistoryBean.createSelfGiftMessage(1001, 2, Message.SentStatus.SENT).toGiftMessage(), null);
        ActivityController<ChatActivity> chat = openAtGift(friend, "chat-gift-sender.png");
        // The last row is the sender's own, so its binding is a SelfMessageBinding.
        SelfMessageBinding sent = (SelfMessageBinding) lastRow(chat);
        assertEquals("玫瑰x2 价值2金币", sent.tvSendGiftName.getText() + " " + sent.tvSendGiftWorth.getText());
        // The chat is destroyed before the user changes, so no screen of the sender's stays
        // started.
        chat.pause().stop().destroy();

        users.signIn("13800000063", true);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // After the friend application's: the title's, and the gift's with its preview.
        runUntil(() -> shadowOf(manager).size() == 3);
        // The title's text names the granting user by nickname, so it is built from me's nickName.
        String title = me.nickName + "给你授予了称号「挚友」";
        List<String> texts = new ArrayList<>();
        // String.valueOf turns a notification with no content text into "null" instead of
        // throwing, so the search below just misses it.
        for (Notification n : shadowOf(manager).getAllNotifications()) texts.add(String.valueOf(shadowOf(n).getContentText()));
        // The list itself is the failure message, so a mismatch shows every text that was posted.
        assertTrue(texts.toString(), texts.contains(title) && texts.contains("[礼物]"));
        chat = openAtGift(me, "chat-gift-title.png");
        // Only two rows in the friend's chat: the title first, then the gift.
        List<CustomChatHistoryBean> shown = ChatActivity.getMessageList(chat.get()).getMessages();
        assertEquals(2, shown.size());
        assertEquals(title, shown.get(0).message);
        assertEquals(3, shown.get(0).messageItemType);
        assertEquals(1001, shown.get(1).giftId);
        assertEquals(2, shown.get(1).giftNum);
        // The gift row shows the gift instead of an empty bubble.
        ItemChatOtherMessageBinding received = (ItemChatOtherMessageBinding) lastRow(chat);
        assertEquals("玫瑰x2", received.tvReceiveGiftName.getText().toString());
        assertEquals(View.GONE, received.tvMessageText.getVisibility());
        chat.pause().stop().destroy();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void goodsAFriendGaveShowInTheHelpersChat() throws Exception {
        // Me signs in first and the giver last, so the gives below go out as the giver.
        ChatTestUsers users = new ChatTestUsers();
        User me = users.signIn("13800000065", true);
        User giver = users.signIn("13800000066", true);
        // Funds the giver for both gives.
        BackendStandIn.store().credit(giver.userId, 100, 1000);
        // The shop's 自选礼包 (shop goods 3102) and two 幸运宝箱 (3101), given to me.
        ChatTestUsers.<List<com.telvavan.yindui.userCenter.bean.GoodsNumInfoBean>>await(o -> GoodsApi.giveGoods(3102, 1, me.userId, "", o));
        ChatTestUsers.<List<com.telvavan.yindui.userCenter.bean.GoodsNumInfoBean>>await(o -> GoodsApi.giveGoods(3101, 2, me.userId, "", o));
        StaticResourceManager.getInstance().fetchResource("goods");
        // Waits until goods 4001 is known, the id the backpack test grants as 幸运宝箱, since the row
        // names that item rather than the shop goods.
        GoodsLoad.until(() -> GoodsManager.getInstance().findGoodsById(4001) != null);
        // Back as me, the receiver, before the helper's chat is opened.
        users.signIn("13800000065", true);

        // "-8" is the peer id of the helper's chat, whose title is asserted below to read 小助手.
        ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class,
                new Intent().putExtra(ChatActivity.USER_ID_KEY, "-8")).setup();
        List<CustomChatHistoryBean> shown = ChatActivity.getMessageList(chat.get()).getMessages();
        // Two rows, one for each give; the last is the two boxes.
        runUntil(() -> shown.size() == 2);
        ItemChatOtherMessageBinding last = (ItemChatOtherMessageBinding) lastRow(chat);
        // Waits for the picture to load so the saved screen shows it.
        runUntil(() -> last.ivReceiveGiftPic.getDrawable() != null);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        StartDriver.savePicture(chat.get(), new java.io.File("target/screens/chat-helper-gifts.png"));
        assertEquals("小助手", chat.get().viewDelegate.toolBarTitle.getText());
        assertEquals(View.GONE, chat.get().viewDelegate.cpView.getVisibility());
        // Opening the helper's chat must raise no toast at all.
        assertEquals(null, org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The row's title names the giver by nickname, followed by 送你.
        assertEquals(giver.nickName + "送你", last.tvReceiveGiftTitle.getText().toString());
        assertEquals("幸运宝箱x2", last.tvReceiveGiftName.getText().toString());
        assertEquals(View.VISIBLE, last.flChatReceiveGift.getVisibility());
        chat.pause().stop().destroy();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void twoGiftsFromTheChatsGiftPanelReachTheFriend() throws Exception {
        // befriend leaves the second phone signed in as me, the sender; the friend, the first
        // phone, is signed in at the end to check what arrived.
        ChatTestUsers users = new ChatTestUsers();
        User friend = users.befriend("13800000065", "13800000066");
        User me = UserSession.getInstance().getUser();
        // 100 coins for the sender: the rose (1) and the lollipop (10) leave 89, checked further
        // down.
        BackendStandIn.store().credit(me.userId, 100, 100);
        // Seeds GoodsDataManager with the server's balances before the chat opens.
        GoodsDataManager.getInstance().setGoodsNums(ChatTestUsers.<List<GoodsNumInfoBean>>await(UserApi::getGoodsBalance));
        // The goods and the gift panel's tabs, which the app loads at its start.
        StaticResourceManager.getInstance().fetchResource("goods");
        StaticResourceManager.getInstance().fetchResource("gift");
        // The gift resource is stored in the database first; only then can GiftPanelManager find
        // gift 1002.
        runUntil(() -> !DatabaseManager.getInstance().getDaoSession().getGiftItemBeanDao().loadAll().isEmpty());
        GoodsLoad.until(() -> GoodsManager.getInstance().findGoodsById(1002) != null);
        runUntil(() -> GiftPanelManager.getInstance().findGift(1002, 1) != null);
        // Two lollipops and a 幸运宝箱 in the backpack too.
        BackendStandIn.store().grant(me.userId, 1002, 2);
        BackendStandIn.store().grant(me.userId, 4001, 1);
        // Reloads the backpack from the server after the grants; findPackage(1002) confirms the
        // lollipops arrived.
        BackpackManager.getInstance().fetchPackages(false);
        runUntil(() -> BackpackManager.getInstance().findPackage(1002) != null);
        ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class,
                new Intent().putExtra(ChatActivity.USER_ID_KEY, String.valueOf(friend.userId))).setup();
        ActivityPrivateChatBinding screen = chat.get().viewDelegate;
        // Tries until the panel is open and the rose tile was tapped, since the menu tap counts
        // once a second.
        runUntil(() -> openAndTap(screen, "玫瑰"));
        StartDriver.savePicture(chat.get(), new java.io.File("target/screens/chat-gift-panel.png"));
        chat.get().findViewById(R.id.tv_send).performClick();
        // The friend's balance 101 rises by the rose's worth, 1, once the server has taken the
        // gift.
        runUntil(() -> BackendStandIn.store().balanceOf(friend.userId, 101) == 1);
        List<CustomChatHistoryBean> shown = ChatActivity.getMessageList(chat.get()).getMessages();
        // The sender's chat shows the rose, gift 1001, as its last row.
        runUntil(() -> !shown.isEmpty() && shown.get(shown.size() - 1).giftId == 1001);
        // The header's intimacy follows the gift's worth at once.
        assertEquals(1, screen.cpView.getLastCpNum());
        // The panel has closed; its send button takes one tap a second.
        Thread.sleep(1000);
        // Both clocks move: the real one by the sleep and the main looper's by idleFor, so the
        // guard passes whichever one it reads.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        runUntil(() -> openAndTap(screen, "棒棒糖"));
        chat.get().findViewById(R.id.tv_send).performClick();
        // The lollipop is worth 10: the friend's balance goes from 1 to 11.
        runUntil(() -> BackendStandIn.store().balanceOf(friend.userId, 101) == 11);
        // The last two rows are now the lollipop and, before it, the rose.
        runUntil(() -> shown.get(shown.size() - 1).giftId == 1002 && shown.get(shown.size() - 2).giftId == 1001);
        // 100 − 1 − 10 = 89 coins left for the sender.
        assertEquals(89, BackendStandIn.store().balanceOf(me.userId, 100));
        // Intimacy follows the worth sent: 1 + 10 = 11.
        assertEquals(11, screen.cpView.getLastCpNum());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        SelfMessageBinding sent = (SelfMessageBinding) lastRow(chat);
        assertEquals("棒棒糖x1", sent.tvSendGiftName.getText().toString());
        // The row shows goods 1002's own picture, waited for because it loads after the row.
        runUntil(() -> GoodsPicture.shows(sent.ivSendGiftPic, 1002));
        // One from the backpack (its page is the last).
        Thread.sleep(1000);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        runUntil(() -> openAndTap(screen, "背包"));
        // The backpack tile is looked for on the page in view, since the pager keeps neighbouring
        // pages as children too.
        androidx.viewpager.widget.ViewPager pages = screen.giftPanel.findViewById(R.id.view_pager);
        runUntil(() -> tapGift(shownPage(pages), "棒棒糖"));
        StartDriver.savePicture(chat.get(), new java.io.File("target/screens/chat-gift-backpack.png"));
        chat.get().findViewById(R.id.tv_send).performClick();
        // A backpack send still credits the friend 10 (11 → 21) but costs no coins, so the sender
        // stays at 89.
        runUntil(() -> BackendStandIn.store().balanceOf(friend.userId, 101) == 21);
        assertEquals(89, BackendStandIn.store().balanceOf(me.userId, 100));
        // The held lollipops fall from 2 to 1.
        runUntil(() -> BackpackManager.getInstance().findPackage(1002).getGoodsNum() == 1);
        // Opened again, the lollipop is still chosen.
        Thread.sleep(1000);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        runUntil(() -> openAndTap(screen, "背包"));
        // The tile keeps its chosen frame and the button reads 送出.
        runUntil(() -> chosen(shownPage(pages), "棒棒糖", "送出"));
        StartDriver.savePicture(chat.get(), new java.io.File("target/screens/chat-backpack-sent.png"));
        // The box used from it: opened again, its tile has gone and its prize's shows the count held.
        runUntil(() -> openAndTap(screen, "背包") && tapGift(shownPage(pages), "幸运宝箱"));
        chat.get().findViewById(R.id.tv_send).performClick();
        // Using the only box empties its package, so findPackage returns null.
        runUntil(() -> BackpackManager.getInstance().findPackage(4001) == null);
        // Reopened, no 幸运宝箱 tile shows, which holds reports as a count of 0, and every package's
        // tile shows the count BackpackManager holds.
        runUntil(() -> openAndTap(screen, "背包") && holds(shownPage(pages), "幸运宝箱", 0) && BackpackManager.getInstance()
                .getPackageList().stream().allMatch(p -> holds(shownPage(pages), p.getGoodsName(), p.getGoodsNum())));
        StartDriver.savePicture(chat.get(), new java.io.File("target/screens/chat-backpack-box-used.png"));
        // The last two rows are both lollipops, from the panel and from the backpack; no gift row
        // came after them from the box.
        runUntil(() -> shown.get(shown.size() - 1).giftId == 1002 && shown.get(shown.size() - 2).giftId == 1002);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        StartDriver.savePicture(chat.get(), new java.io.File("target/screens/chat-gift-sent.png"));
        chat.pause().stop().destroy();

        users.signIn("13800000065", true);
        // Signed in as the friend, the chat must show the three gifts in order: rose, lollipop,
        // lollipop.
        chat = openAtGift(me, "chat-gift-received.png");
        List<CustomChatHistoryBean> received = ChatActivity.getMessageList(chat.get()).getMessages();
        runUntil(() -> received.get(received.size() - 1).giftId == 1002);
        assertEquals(1002, received.get(received.size() - 2).giftId);
        assertEquals(1001, received.get(received.size() - 3).giftId);
        assertEquals(2, received.get(received.size() - 1).messageItemType);
        // The last row is the sender's lollipop, so on this side it binds as
        // ItemChatOtherMessageBinding.
        ItemChatOtherMessageBinding got = (ItemChatOtherMessageBinding) lastRow(chat);
        assertEquals("棒棒糖x1", got.tvReceiveGiftName.getText().toString());
        runUntil(() -> GoodsPicture.shows(got.ivReceiveGiftPic, 1002));
        chat.pause().stop().destroy();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aRoomInviteCardNamesTheRoomAndItsOwner() throws Exception {
        ChatTestUsers users = new ChatTestUsers();
        // The owner's room, locked by a password.
        int roomId = ((RoomInfo) OwnRoom.enter("13800000652")).getRoomId();
        User owner = UserSession.getInstance().getUser();
        // Key "54" of the room attributes carries the password, as setPassword also sends it.
        org.json.JSONObject password = new org.json.JSONObject().put("54", "1234");
        await(o -> RoomApi.updateAdmin("", UserInfo.buildSelf(), password, o));
        // The owner leaves the room before the user changes.
        LantaRenManager.getInstance().leaveRoom();
        User me = users.signIn("13800000651", true);
        // Me applies to the owner, and the owner agrees under his own session, so the two become
        // friends before the invite.
        await(o -> FriendManager.getInstance().sendApplyRequest(owner.userId, 1, "", o));
        SignedInUser.use(owner);
        await(o -> FriendApi.agreeFriendApply(String.valueOf(me.userId), "", o));
        // As the room's invite list sends it (voice_invitation).
        await(o -> RoomApi.sendInvitation(roomId, "2", String.valueOf(me.userId), UserInfo.buildSelf(), o));
        // Back as me, the receiver of the invite.
        users.signIn("13800000651", true);

        ActivityController<ChatActivity> chat = open(owner);
        List<CustomChatHistoryBean> shown = ChatActivity.getMessageList(chat.get()).getMessages();
        runUntil(() -> !shown.isEmpty() && shown.get(shown.size() - 1).messageType == CustomChatHistoryBean.MESSAGE_TYPE_INVITE_ROOM);
        ItemChatOtherMessageBinding card = (ItemChatOtherMessageBinding) lastRow(chat);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        StartDriver.savePicture(chat.get(), new java.io.File("target/screens/chat-invite.png"));
        // The card names the room and its owner, and the lock icon shows because the room has a
        // password.
        assertEquals("夜聊", card.tvInviteRoomName.getText().toString());
        assertEquals(owner.nickName, card.tvInviteRoomOwner.getText().toString());
        assertEquals(View.VISIBLE, card.ivInviteRoomLock.getVisibility());
        chat.pause().stop().destroy();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void bothSidesRowsShowTheirAvatars() throws Exception {
        ChatTestUsers users = new ChatTestUsers();
        User friend = users.befriend("13800000653", "13800000654");
        User me = UserSession.getInstance().getUser();
        // Me writes first and the friend answers, so the last row is the friend's and the one
        // before it mine.
        send(friend, "在吗");
        users.signIn("13800000653", true);
        send(me, "在的");
        // Both sides sent, me opens the chat and must see both avatars.
        users.signIn("13800000654", true);

        ActivityController<ChatActivity> chat = open(friend);
        List<CustomChatHistoryBean> shown = ChatActivity.getMessageList(chat.get()).getMessages();
        runUntil(() -> !shown.isEmpty() && "在的".equals(shown.get(shown.size() - 1).message));
        ItemChatOtherMessageBinding other = (ItemChatOtherMessageBinding) lastRow(chat);
        SelfMessageBinding self = (SelfMessageBinding) row(chat, shown.size() - 2);
        // Both avatars load asynchronously; the wait ends only once both have a picture.
        runUntil(() -> head(other.ivPic).getDrawable() != null && head(self.ivPic).getDrawable() != null);
        StartDriver.savePicture(chat.get(), new java.io.File("target/screens/chat-avatars.png"));
        chat.pause().stop().destroy();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aNewFriendsFirstRowPlaysTheAnimationOnce() throws Exception {
        User friend = new ChatTestUsers().befriend("13800000655", "13800000656");
        ActivityController<ChatActivity> chat = open(friend);
        // The tip row that becoming friends adds is the chat's last row on both openings.
        String tip = chat.get().getString(com.brarito.echat.R.string.become_friend_tip);
        List<CustomChatHistoryBean> shown = ChatActivity.getMessageList(chat.get()).getMessages();
        // Waits for the tip row to be last before its animation is checked.
        runUntil(() -> !shown.isEmpty() && tip.equals(shown.get(shown.size() - 1).message));
        assertEquals(View.VISIBLE, ((ItemChatOtherMessageBinding) lastRow(chat)).ivMessageNewFriendGif.getVisibility());
        StartDriver.savePicture(chat.get(), new java.io.File("target/screens/chat-new-friend.png"));
        chat.pause().stop().destroy();

        // Reopened, the same row is shown but its animation is hidden: it plays on the first
        // opening only.
        chat = open(friend);
        List<CustomChatHistoryBean> again = ChatActivity.getMessageList(chat.get()).getMessages();
        runUntil(() -> !again.isEmpty() && tip.equals(again.get(again.size() - 1).message));
        assertEquals(View.GONE, ((ItemChatOtherMessageBinding) lastRow(chat)).ivMessageNewFriendGif.getVisibility());
        chat.pause().stop().destroy();
    }

    @Test
    public void aNewFriendsAnimationWaitsThroughAnAccountChange() throws Exception {
        ChatTestUsers users = new ChatTestUsers();
        User friend = users.befriend("13800000667", "13800000668");
        // The account is changed as the account list does it, and the same account comes back.
        UserSession.getInstance().clearSession(false, false);
        users.signIn("13800000668", true);

        // In spite of clearSession, the first opening after the sign-in must still show the
        // animation: the account change does not use the play up.
        ActivityController<ChatActivity> chat = open(friend);
        String tip = chat.get().getString(com.brarito.echat.R.string.become_friend_tip);
        List<CustomChatHistoryBean> shown = ChatActivity.getMessageList(chat.get()).getMessages();
        runUntil(() -> !shown.isEmpty() && tip.equals(shown.get(shown.size() - 1).message));
        assertEquals(View.VISIBLE, ((ItemChatOtherMessageBinding) lastRow(chat)).ivMessageNewFriendGif.getVisibility());
        chat.pause().stop().destroy();
    }

    @Test
    public void aVoiceKeepsItsUnreadDotUntilPlayed() throws Exception {
        ChatTestUsers users = new ChatTestUsers();
        User friend = users.befriend("13800000657", "13800000658");
        User me = UserSession.getInstance().getUser();
        // The friend sends the voice, so his session is the active one.
        users.signIn("13800000657", true);
        // As the chat sends a recorded voice (ChatActivity's onRecordFinished, then sendMessage).
        java.io.File recorded = java.io.File.createTempFile("voice", ".amr");
        // The file starts with the AMR file header, so it reads as an AMR recording.
        java.nio.file.Files.write(recorded.toPath(), new byte[]{'#', '!', 'A', 'M', 'R', '\n'});
        // A 3-second voice, still SENDING as the chat makes it before the upload.
        CustomChatHistoryBean voice = CustomChatHistoryBean.createSelfVoiceMessage(recorded.getPath(), 3, Message.SentStatus.SENDING);
        // The duration also goes into message_extern, next to the sender's info.
        voice.message_extern = new org.json.JSONObject(RoomApi.userInfoJson(UserInfo.buildSelf())).put("duration", 3).toString();
        List<Object> sent = new ArrayList<>();
        // The presenter holds its view weakly (ChatActivity is its view there): kept here till the answer.
        ChatHistoryCallbacks.ChatHistoryActions view = new ChatHistoryCallbacks.ChatHistoryActions() {
            @Override
            public void showHistory(int position, CustomChatHistoryBean bean, boolean isLast, Object extra) {
                sent.add(position);
            }

            @Override
            public void showHistoryItem(CustomChatHistoryBean bean, boolean full) {
                sent.add(bean);
            }
        };
        // updateHistory answers through the view; its first answer must hand back the same voice
        // bean.
        new ChatMessagePresenter(view).updateHistory(String.valueOf(me.userId), voice, false);
        runUntil(() -> !sent.isEmpty());
        // reachabilityFence keeps view strongly reachable up to here, so the weakly held view is
        // not collected before the answer comes.
        java.lang.ref.Reference.reachabilityFence(view);
        // The collected answers are the failure message, so an unexpected one shows what came
        // back.
        assertTrue(String.valueOf(sent), sent.get(0) == voice);
        // The receiver, me, opens the chat.
        users.signIn("13800000658", true);

        ActivityController<ChatActivity> chat = open(friend);
        List<CustomChatHistoryBean> shown = ChatActivity.getMessageList(chat.get()).getMessages();
        runUntil(() -> !shown.isEmpty() && shown.get(shown.size() - 1).messageType == CustomChatHistoryBean.MESSAGE_TYPE_VOICE);
        ItemChatOtherMessageBinding row = (ItemChatOtherMessageBinding) lastRow(chat);
        assertEquals(View.VISIBLE, row.ivOtherMessageVoiceRead.getVisibility());
        // Tapping the voice plays it and hides the dot at once, with no wait.
        row.llOtherMessageVoice.performClick();
        assertEquals(View.GONE, row.ivOtherMessageVoiceRead.getVisibility());
        chat.pause().stop().destroy();

        // Heard once, it stays heard.
        chat = open(friend);
        List<CustomChatHistoryBean> again = ChatActivity.getMessageList(chat.get()).getMessages();
        runUntil(() -> !again.isEmpty() && again.get(again.size() - 1).messageType == CustomChatHistoryBean.MESSAGE_TYPE_VOICE);
        assertEquals(View.GONE, ((ItemChatOtherMessageBinding) lastRow(chat)).ivOtherMessageVoiceRead.getVisibility());
        chat.pause().stop().destroy();
    }

    @Test
    public void ownNewLineWearsTheBubble() throws Exception {
        ChatTestUsers users = new ChatTestUsers();
        User friend = users.befriend("13800000659", "13800000660");
        // The bubble the user wears (his profile's chatBubbleId).
        UserSession.getInstance().getUser().chatBubbleId = 6001;
        ActivityController<ChatActivity> chat = open(friend);
        chat.get().viewDelegate.etInputContent.setText("新气泡");
        // The tap adds the row at once, so it is read without a wait.
        chat.get().viewDelegate.sendMessageText.performClick();
        List<CustomChatHistoryBean> shown = ChatActivity.getMessageList(chat.get()).getMessages();
        // The row's bubble (ChatBubbleView.setData reads it from the row) is the one worn.
        assertEquals(6001, shown.get(shown.size() - 1).getChatBubbleId());
        chat.pause().stop().destroy();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aFriendsLinesWearTheBubbleHeWears() throws Exception {
        ChatTestUsers users = new ChatTestUsers();
        User friend = users.befriend("13800000665", "13800000666");
        User me = UserSession.getInstance().getUser();
        // The goods, which the app loads at its start, and the bubble's frame it downloads (the
        // phone's storage has room for it).
        org.robolectric.shadows.ShadowStatFs.registerStats("/", 100_000, 100_000, 100_000);
        StaticResourceManager.getInstance().fetchResource("goods");
        // Waits for bubble goods 2102 so its frame download can start.
        GoodsLoad.until(() -> GoodsManager.getInstance().getGoodsOfType6(2102) != null);
        java.io.File frame = new java.io.File(app.util3.StoragePaths.getGoodsDir(), "bubble_2102/mes_bg.png");
        // The frame is downloaded asynchronously; polls until its file exists.
        runUntil(frame::exists);
        // He buys 星空气泡 (shop goods 3012) and wears it, as the shop and the package do; signed in
        // again, his profile from the server names it.
        users.signIn("13800000665", true);
        // Credits 500 of balance 106 to the friend, for the purchase below.
        BackendStandIn.store().credit(friend.userId, 106, 500);
        ChatTestUsers.<List<GoodsNumInfoBean>>await(o -> GoodsApi.exchangeGoods(3012, 1, o));
        ChatTestUsers.await(o -> UserApi.updateGoodsState("2102", 6, o));
        users.signIn("13800000665", true);
        // The friend's line, sent to me while he wears the bubble.
        send(me, "看我的气泡");
        // Back as me to see the line.
        users.signIn("13800000666", true);

        ActivityController<ChatActivity> chat = open(friend);
        List<CustomChatHistoryBean> shown = ChatActivity.getMessageList(chat.get()).getMessages();
        runUntil(() -> !shown.isEmpty() && "看我的气泡".equals(shown.get(shown.size() - 1).message));
        // His line is written on the bubble's frame: its edge has the frame's colour.
        android.widget.TextView line = ((ItemChatOtherMessageBinding) lastRow(chat)).tvMessageText.findViewById(R.id.tv_content);
        // The frame's top-left pixel gives the colour expected at the line's left edge.
        int framed = android.graphics.BitmapFactory.decodeFile(frame.getPath()).getPixel(0, 0);
        runUntil(() -> {
            // Before layout the width is 0 and createBitmap would throw, so the check waits for
            // layout.
            if (line.getWidth() == 0) return false;
            android.graphics.Bitmap drawn = android.graphics.Bitmap.createBitmap(line.getWidth(), line.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
            line.draw(new android.graphics.Canvas(drawn));
            // Checks a pixel 2 px in from the left, at half height, where the frame's edge is
            // drawn.
            return drawn.getPixel(2, line.getHeight() / 2) == framed;
        });
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        StartDriver.savePicture(chat.get(), new java.io.File("target/screens/chat-friend-bubble.png"));
        chat.pause().stop().destroy();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aSafetyTipShowsItsLinesAndReportsThePeer() throws Exception {
        ChatTestUsers users = new ChatTestUsers();
        User friend = users.befriend("13800000661", "13800000662");
        User me = UserSession.getInstance().getUser();
        // The friend sends the text about a transfer that the tip below is about.
        users.signIn("13800000661", true);
        send(me, "加我私聊转账");
        // Back as me, the one who gets the tip.
        users.signIn("13800000662", true);
        // The server's safety tip on that chat (IM command 5), as it sends it.
        String tips = new org.json.JSONArray()
                .put(new org.json.JSONObject().put("warningType", 1).put("warningMessage", "对方提到了转账，请谨防诈骗"))
                .put(new org.json.JSONObject().put("warningType", 3).put("warningMessage", "如遇诈骗请")).toString();
        // The command's warningMessage holds the tips list as a JSON string, not as a nested
        // array.
        String json = new org.json.JSONObject().put("commandId", 5).put("userId", friend.userId).put("messageId", "tip-1")
                .put("warningMessage", tips).put("uuid", java.util.UUID.randomUUID().toString()).toString();
        // Hands the bytes to the IM layer as a private message from the friend to me, with object
        // name YT:IM, as the server sends it.
        io.rong.imlib.ImHub.deliver(String.valueOf(friend.userId), io.rong.imlib.model.Conversation.ConversationType.PRIVATE,
                String.valueOf(me.userId), "YT:IM", json.getBytes(java.nio.charset.StandardCharsets.UTF_8));

        ActivityController<ChatActivity> chat = open(friend);
        List<CustomChatHistoryBean> shown = ChatActivity.getMessageList(chat.get()).getMessages();
        runUntil(() -> !shown.isEmpty() && shown.get(shown.size() - 1).messageType == CustomChatHistoryBean.MESSAGE_TYPE_SYSTEM_SAFE_TIP);
        SystemNotifyBinding tip = (SystemNotifyBinding) lastRow(chat);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        StartDriver.savePicture(chat.get(), new java.io.File("target/screens/chat-safe-tip.png"));
        View root = chat.get().getWindow().getDecorView();
        assertTrue(Waits.shows(root, "对方提到了转账，请谨防诈骗"));
        // The second tip's line shows with 举报 added to its text.
        assertTrue(Waits.shows(root, "如遇诈骗请举报"));
        // The second line of the tip's own list is the one that reports.
        android.widget.TextView report = (android.widget.TextView) tip.recyclerViewSafeTip.getLayoutManager().findViewByPosition(1);
        report.performClick();
        // Once the report has gone, the same line reads 成功 at its end.
        runUntil(() -> "如遇诈骗请举报成功".equals(report.getText().toString()));
        chat.pause().stop().destroy();
    }

    /** Opens the chat with the peer. */
    private static ActivityController<ChatActivity> open(User peer) {
        return Robolectric.buildActivity(ChatActivity.class,
                new Intent().putExtra(ChatActivity.USER_ID_KEY, String.valueOf(peer.userId))).setup();
    }

    /**
     * Each row's holder is a ChatActivity.SelfMessageHolder whatever its side; callers cast its
     * binding to the side's own binding. Only rows that are laid out have a holder.
     */
    private static ViewBinding row(ActivityController<ChatActivity> chat, int position) {
        return ((ChatActivity.SelfMessageHolder) chat.get().viewDelegate.recyclerView.findViewHolderForAdapterPosition(position)).binding;
    }

    /**
     * The avatar's picture sits in a child of the row's ivPic view.
     */
    private static android.widget.ImageView head(View pic) {
        return pic.findViewById(com.brarito.echat.R.id.iv_user_pic_view_pic);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void twoFacesFromTheChatsFacePanelReachTheFriend() throws Exception {
        ChatTestUsers users = new ChatTestUsers();
        // The faces' packs, which the app loads at its start and reads at sign-in.
        StaticResourceManager.getInstance().fetchResource("face");
        // The face packs reach the database before befriend signs in, since they are read at
        // sign-in.
        runUntil(() -> !DatabaseManager.getInstance().getDaoSession().getFaceItemBeanDao().loadAll().isEmpty());
        User friend = users.befriend("13800000067", "13800000068");
        User me = UserSession.getInstance().getUser();
        // FaceManager fills after the sign-in; the panel is opened only once it has faces.
        runUntil(() -> !FaceManager.getInstance().getAllFaces().isEmpty());
        ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class,
                new Intent().putExtra(ChatActivity.USER_ID_KEY, String.valueOf(friend.userId))).setup();
        ActivityPrivateChatBinding screen = chat.get().viewDelegate;
        // Opening the face panel shows the shared panel container and the face view in it.
        screen.ivOpenFace.performClick();
        assertTrue(screen.panelContainer.isShown() && screen.chatFace.getRoot().isShown());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        StartDriver.savePicture(chat.get(), new java.io.File("target/screens/chat-face-panel-open.png"));
        // The second page holds the gifs, the third the first pack.
        screen.chatFace.facePager.setCurrentItem(1);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        StartDriver.savePicture(chat.get(), new java.io.File("target/screens/chat-face-panel.png"));
        // Taps the gif tile labelled xingfen; its row's message is "1".
        runUntil(() -> tapGift(screen.chatFace.facePager, "xingfen"));
        List<CustomChatHistoryBean> shown = ChatActivity.getMessageList(chat.get()).getMessages();
        // Sent status shows the server took the first face before the next page is used.
        runUntil(() -> "1".equals(shown.get(shown.size() - 1).message) && shown.get(shown.size() - 1).messageSendStatus == Message.SentStatus.SENT);
        screen.chatFace.facePager.setCurrentItem(2);
        // 微笑 on the first pack's page is sent as message "201".
        runUntil(() -> tapGift(screen.chatFace.facePager, "微笑"));
        runUntil(() -> "201".equals(shown.get(shown.size() - 1).message) && shown.get(shown.size() - 1).messageSendStatus == Message.SentStatus.SENT);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        SelfMessageBinding sent = (SelfMessageBinding) lastRow(chat);
        // A face row shows a gif and no text.
        assertEquals(View.VISIBLE, sent.ivMessageGif.getVisibility());
        assertEquals(View.GONE, sent.tvMessageText.getVisibility());
        StartDriver.savePicture(chat.get(), new java.io.File("target/screens/chat-face-sent.png"));
        chat.pause().stop().destroy();

        // The friend signs in to read both faces.
        users.signIn("13800000067", true);
        chat = Robolectric.buildActivity(ChatActivity.class,
                new Intent().putExtra(ChatActivity.USER_ID_KEY, String.valueOf(me.userId))).setup();
        List<CustomChatHistoryBean> received = ChatActivity.getMessageList(chat.get()).getMessages();
        runUntil(() -> !received.isEmpty() && "201".equals(received.get(received.size() - 1).message));
        assertEquals("1", received.get(received.size() - 2).message);
        assertEquals(2, received.get(received.size() - 1).gifType);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        ItemChatOtherMessageBinding got = (ItemChatOtherMessageBinding) lastRow(chat);
        // On the receiving side the face is also drawn as a gif, not as text.
        assertEquals(View.VISIBLE, got.ivMessageGif.getVisibility());
        assertEquals(View.GONE, got.tvMessageText.getVisibility());
        StartDriver.savePicture(chat.get(), new java.io.File("target/screens/chat-face-received.png"));
        chat.pause().stop().destroy();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void twoPicturesFromTheAlbumReachTheFriendAtAReadableSize() throws Exception {
        ChatTestUsers users = new ChatTestUsers();
        User friend = users.befriend("13800000069", "13800000070");
        User me = UserSession.getInstance().getUser();
        ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class,
                new Intent().putExtra(ChatActivity.USER_ID_KEY, String.valueOf(friend.userId))).setup();
        // Picking from the album needs the read permission, granted on the app.
        shadowOf(chat.get().getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        ChatActivity sender = chat.get();
        org.robolectric.shadows.ShadowActivity shadow = shadowOf(sender);
        List<CustomChatHistoryBean> shown = ChatActivity.getMessageList(chat.get()).getMessages();
        // A wide picture and a tall one; the album opens at once (a tap counts once a second) and hands each back.
        for (int[] size : new int[][]{{120, 80}, {80, 120}}) {
            // Taps the album button until an activity for result is started, since a tap counts
            // once a second.
            runUntil(() -> {
                sender.viewDelegate.ivMenuAlbum.performClick();
                return shadow.peekNextStartedActivityForResult() != null;
            });
            // Taking the intent consumes it, so the next round's peek sees only a new start.
            Intent gallery = shadow.getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_PICK, gallery.getAction());
            // The width is in the file name, so the two pictures are separate files: album120.png
            // and album80.png.
            java.io.File file = new java.io.File(sender.getCacheDir(), "album" + size[0] + ".png");
            android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(size[0], size[1], android.graphics.Bitmap.Config.ARGB_8888);
            // Blue for the wide one (120×80), red for the tall one (80×120), so the saved screens
            // tell them apart.
            bitmap.eraseColor(size[0] > size[1] ? android.graphics.Color.BLUE : android.graphics.Color.RED);
            try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
                bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
            }
            int before = shown.size();
            // Hands the picture back as the gallery would, as a file Uri.
            shadow.receiveResult(gallery, android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(file)));
            // Waits for a new image row that is sent before the next pick, so the two go out in
            // order.
            runUntil(() -> shown.size() > before && shown.get(shown.size() - 1).messageType == CustomChatHistoryBean.MESSAGE_TYPE_IMG
                    && shown.get(shown.size() - 1).messageSendStatus == Message.SentStatus.SENT);
        }
        assertTwoPicturesDrawn(chat, "chat-picture-sent.png");
        chat.pause().stop().destroy();

        // The friend signs in and opens the chat with me to see both pictures.
        users.signIn("13800000069", true);
        chat = Robolectric.buildActivity(ChatActivity.class,
                new Intent().putExtra(ChatActivity.USER_ID_KEY, String.valueOf(me.userId))).setup();
        List<CustomChatHistoryBean> received = ChatActivity.getMessageList(chat.get()).getMessages();
        runUntil(() -> received.size() >= 2 && received.get(received.size() - 2).messageType == CustomChatHistoryBean.MESSAGE_TYPE_IMG
                && received.get(received.size() - 1).messageType == CustomChatHistoryBean.MESSAGE_TYPE_IMG);
        // The receiver's row holds the uploaded picture's URL, not the sender's file path.
        assertTrue(received.get(received.size() - 1).message.startsWith("http"));
        assertTwoPicturesDrawn(chat, "chat-picture-received.png");
        chat.pause().stop().destroy();
    }

    /** The last two rows draw their pictures themselves (not the 24 px placeholder), square at 120dp; saves the screen. */
    private static void assertTwoPicturesDrawn(ActivityController<ChatActivity> chat, String picture) throws Exception {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // Index of the last row; the loop checks it and the row before it.
        int last = ChatActivity.getMessageList(chat.get()).getMessages().size() - 1;
        for (int position = last - 1; position <= last; position++) {
            ViewBinding row = row(chat, position);
            // The sender's rows bind as SelfMessageBinding, the receiver's as
            // ItemChatOtherMessageBinding, and both have ivMessageImg.
            android.widget.ImageView img = row instanceof SelfMessageBinding ? ((SelfMessageBinding) row).ivMessageImg : ((ItemChatOtherMessageBinding) row).ivMessageImg;
            // The drawable's width matches the view's only once the picture has taken the
            // placeholder's place.
            runUntil(() -> img.getDrawable() != null && img.getDrawable().getIntrinsicWidth() == img.getWidth());
            // 120dp in pixels, rounded: at density 2 it is 240. Both the wide and the tall picture
            // end up square.
            assertEquals(Math.round(120 * chat.get().getResources().getDisplayMetrics().density), img.getWidth());
            assertEquals(img.getWidth(), img.getHeight());
        }
        StartDriver.savePicture(chat.get(), new java.io.File("target/screens/" + picture));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aGiftWithTooFewCoinsOffersTheRecharge() throws Exception {
        ChatTestUsers users = new ChatTestUsers();
        User friend = users.befriend("13800000663", "13800000664");
        // 99 coins is below the 520 that 跑车 is worth.
        BackendStandIn.store().credit(UserSession.getInstance().getUser().userId, 100, 99);
        StaticResourceManager.getInstance().fetchResource("goods");
        StaticResourceManager.getInstance().fetchResource("gift");
        GoodsLoad.until(() -> GoodsManager.getInstance().findGoodsById(1003) != null);
        runUntil(() -> GiftPanelManager.getInstance().findGift(1003, 1) != null);
        ActivityController<ChatActivity> chat = open(friend);
        runUntil(() -> openAndTap(chat.get().viewDelegate, "跑车"));
        chat.get().findViewById(R.id.tv_send).performClick();
        // The send ends in the recharge offer: a ConfirmDialog2 that reads 去充值.
        runUntil(() -> ShadowDialog.getLatestDialog() instanceof app.ui.dialog.ConfirmDialog2 && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(Waits.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "去充值"));
        // The failed send takes no coins: the balance is still 99.
        assertEquals(99, BackendStandIn.store().balanceOf(UserSession.getInstance().getUser().userId, 100));
        chat.pause().stop().destroy();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aTopicFromTheTopicPanelReachesTheFriend() throws Exception {
        ChatTestUsers users = new ChatTestUsers();
        // The topic panel reads the talk resource; the panel is opened only once topics exist.
        StaticResourceManager.getInstance().fetchResource("talk");
        runUntil(() -> !StaticResourceManager.getInstance().getTopics().isEmpty());
        User friend = users.befriend("13800000071", "13800000072");
        User me = UserSession.getInstance().getUser();
        ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class,
                new Intent().putExtra(ChatActivity.USER_ID_KEY, String.valueOf(friend.userId))).setup();
        ActivityPrivateChatBinding screen = chat.get().viewDelegate;
        screen.ivMenuTopic.performClick();
        // The panel is shown and lists the topic that gets tapped next.
        runUntil(() -> screen.topicPanel.isShown() && Waits.shows(screen.topicPanel, "聊聊最近听的歌"));
        StartDriver.savePicture(chat.get(), new java.io.File("target/screens/chat-topic-panel.png"));
        assertTrue(tapGift(screen.topicPanel, "聊聊最近听的歌"));
        List<CustomChatHistoryBean> shown = ChatActivity.getMessageList(chat.get()).getMessages();
        // gifType 3 marks the topic row, and sent status shows the server took it.
        runUntil(() -> shown.get(shown.size() - 1).gifType == 3 && shown.get(shown.size() - 1).messageSendStatus == Message.SentStatus.SENT);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // Choosing a topic closes the panel.
        assertEquals(View.GONE, screen.topicPanel.getVisibility());
        assertEquals("聊聊最近听的歌", ((SelfMessageBinding) lastRow(chat)).tvMessageTopicContent.getText().toString());
        StartDriver.savePicture(chat.get(), new java.io.File("target/screens/chat-topic-sent.png"));
        chat.pause().stop().destroy();

        // The friend signs in and must see the same topic as a topic card.
        users.signIn("13800000071", true);
        chat = Robolectric.buildActivity(ChatActivity.class,
                new Intent().putExtra(ChatActivity.USER_ID_KEY, String.valueOf(me.userId))).setup();
        List<CustomChatHistoryBean> received = ChatActivity.getMessageList(chat.get()).getMessages();
        runUntil(() -> !received.isEmpty() && received.get(received.size() - 1).gifType == 3);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        ItemChatOtherMessageBinding got = (ItemChatOtherMessageBinding) lastRow(chat);
        assertEquals("聊聊最近听的歌", got.tvMessageTopicContent.getText().toString());
        assertEquals(View.VISIBLE, got.llMessageTopic.getVisibility());
        StartDriver.savePicture(chat.get(), new java.io.File("target/screens/chat-topic-received.png"));
        chat.pause().stop().destroy();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theHeadersIntimacyRisesAsTheFriendsGiftsArriveAndPlaysTheLevelReached() throws Exception {
        ChatTestUsers users = new ChatTestUsers();
        StaticResourceManager.getInstance().fetchResource("global");
        StaticResourceManager.getInstance().fetchResource("goods");
        // Waits for the global resource's cp limit, which the header's levels need.
        runUntil(() -> StaticResourceManager.getInstance().getGlobal().getCpLimit() != null);
        GoodsLoad.until(() -> GoodsManager.getInstance().findGoodsById(1003) != null);
        User giver = users.befriend("13800000073", "13800000074");
        User me = UserSession.getInstance().getUser();
        // 1100 coins cover three roses and two 跑车: 3 + 520 + 520 = 1043.
        BackendStandIn.store().credit(giver.userId, 100, 1100);
        ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class,
                new Intent().putExtra(ChatActivity.USER_ID_KEY, String.valueOf(giver.userId))).setup();
        CpNumView header = chat.get().viewDelegate.cpView;
        // Friends with no gifts yet start at 0.
        assertEquals(0, header.getLastCpNum());
        // Sent as the giver while this chat stays open as me; the header must reach 3 without
        // reopening.
        users.<GoodsNumInfoBean>as("13800000073", o -> GiftApi.sendUserGift(String.valueOf(me.userId), 1001, 3, 1, 0, "", o));
        runUntil(() -> header.getLastCpNum() == 3);
        // 跑车 (520) takes the pair past a level (friend_integral_level): the header plays it once.
        users.<GoodsNumInfoBean>as("13800000073", o -> GiftApi.sendUserGift(String.valueOf(me.userId), 1003, 1, 1, 0, "", o));
        // 3 + 520 = 523.
        runUntil(() -> header.getLastCpNum() == 523);
        // The level's play (getFriendIntegralPlay) is used up by the header.
        assertEquals(0, FriendManager3.getInstance().getFriend(giver.userId).getFriendIntegralPlay());
        View icon = header.findViewById(R.id.iv_cp_num);
        com.opensource.svgaplayer.SVGAImageView play = header.findViewById(R.id.svga_cp_num);
        // Once played, the level's mark shows; the next level, the top one (1000), shows its own.
        runUntil(() -> icon.getVisibility() == View.VISIBLE && play.getVisibility() == View.INVISIBLE);
        StartDriver.savePicture(chat.get(), new java.io.File("target/screens/chat-intimacy-level.png"));
        users.<GoodsNumInfoBean>as("13800000073", o -> GiftApi.sendUserGift(String.valueOf(me.userId), 1003, 1, 1, 0, "", o));
        // At 1043 the pair is past the top level of 1000: the mark is hidden and the top level's
        // play shows and runs with a loop count of 0.
        runUntil(() -> header.getLastCpNum() == 1043 && icon.getVisibility() == View.INVISIBLE
                && play.getVisibility() == View.VISIBLE && play.getLoops() == 0 && play.isAnimating());
        StartDriver.savePicture(chat.get(), new java.io.File("target/screens/chat-intimacy-top.png"));
        chat.pause().stop().destroy();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void goodsAFriendGaveKeepTheirIntimacyAfterANewSignIn() throws Exception {
        ChatTestUsers users = new ChatTestUsers();
        StaticResourceManager.getInstance().fetchResource("global");
        StaticResourceManager.getInstance().fetchResource("goods");
        runUntil(() -> StaticResourceManager.getInstance().getGlobal().getCpLimit() != null);
        GoodsLoad.until(() -> GoodsManager.getInstance().findGoodsById(4002) != null);
        User giver = users.befriend("13800000075", "13800000076");
        User me = UserSession.getInstance().getUser();
        // 500 coins pay exactly for the gives: 300 + 2 × 100.
        BackendStandIn.store().credit(giver.userId, 100, 500);
        // The shop's 自选礼包 (300) and two 幸运宝箱 (100 each), given to me.
        users.<List<GoodsNumInfoBean>>as("13800000075", o -> GoodsApi.giveGoods(3102, 1, me.userId, "", o));
        users.<List<GoodsNumInfoBean>>as("13800000075", o -> GoodsApi.giveGoods(3101, 2, me.userId, "", o));
        // The giver's intimacy reaches 500, the full worth of the gives, before the new sign-in.
        runUntil(() -> FriendManager3.getInstance().getFriend(giver.userId).getFriendIntegral() == 500);
        // The header must still read 500 after me signs in again.
        assertEquals(500, intimacyAfterANewSignIn(users, "13800000076", giver, "chat-intimacy-goods"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void linesAFriendSentKeepTheirIntimacyAfterANewSignIn() throws Exception {
        ChatTestUsers users = new ChatTestUsers();
        User friend = users.befriend("13800000079", "13800000080");
        User me = UserSession.getInstance().getUser();
        // Three lines: one of mine (which my app does not count) and two texts of the friend's.
        send(friend, "在吗");
        for (String text : new String[]{"在", "上麦吧"}) {
            // Each text goes to me as a custom card from the friend, built as a text row.
            CustomChatHistoryBean line = new CustomChatHistoryBean();
            line.messageType = CustomChatHistoryBean.MESSAGE_TYPE_TEXT;
            line.message = text;
            line.message_extern = "{}";
            users.as("13800000079", o -> new app.bridge.CustomChatBridge().sendCustomCard(String.valueOf(me.userId), line, o));
        }
        // Two, one per friend's text; my own 在吗 adds nothing.
        runUntil(() -> FriendManager3.getInstance().getFriend(friend.userId).getFriendIntegral() == 2);
        assertEquals(2, intimacyAfterANewSignIn(users, "13800000080", friend, "chat-intimacy-lines"));
    }

    /** The friend's intimacy in the chat's header once signed in again on this phone (and a picture of the chat). */
    private static int intimacyAfterANewSignIn(ChatTestUsers users, String phone, User friend, String picture) throws Exception {
        // The friend's object before the sign-in; a reload replaces it, so the wait below ends on
        // a change of identity.
        Object before = FriendManager3.getInstance().getFriend(friend.userId);
        users.signIn(phone, true);
        runUntil(() -> FriendManager3.getInstance().getFriend(friend.userId) != before);
        ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class,
                new Intent().putExtra(ChatActivity.USER_ID_KEY, String.valueOf(friend.userId))).setup();
        // Read right after setup, with no wait: the header must show the value at once.
        int shown = chat.get().viewDelegate.cpView.getLastCpNum();
        StartDriver.savePicture(chat.get(), new java.io.File("target/screens/" + picture + ".png"));
        chat.pause().stop().destroy();
        return shown;
    }

    @Test
    public void theInRoomBarAsksAPasswordOnlyForALockedRoom() throws Exception {
        ChatTestUsers users = new ChatTestUsers();
        User friend = users.befriend("13800000077", "13800000078");
        // The friend makes a room, locks it (room_attr 54) and goes in.
        Object made = users.as("13800000077", o -> RoomApi.createRoom("夜聊", 1, "", o));
        // createRoom's answer is turned to JSON to read roomId, whatever class it comes as.
        int roomId = new org.json.JSONObject(app.util3.JsonUtils.toJson(made)).getInt("roomId");
        setPassword(users, roomId, "1234");
        // The friend goes into his room, so my chat with him shows the in-room bar.
        users.as("13800000077", o -> RoomApi.joinRoom(roomId, 1, "", "", new UserInfo(), null, o));
        ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class,
                new Intent().putExtra(ChatActivity.USER_ID_KEY, String.valueOf(friend.userId))).setup();
        runUntil(() -> chat.get().viewDelegate.flJoinRoom.isShown());
        chat.get().viewDelegate.flJoinRoom.performClick();
        // The room is locked, so tapping the bar asks for the password with an InputDialog, which
        // is dismissed unanswered.
        runUntil(() -> ShadowDialog.getLatestDialog() instanceof InputDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        chat.pause().stop().destroy();

        // Open again, the bar goes in at once.
        setPassword(users, roomId, "");
        // Joining needs RoomService: setComponentNameAndServiceForBindService makes a bind to
        // RoomService get this service's binder.
        LantaRenManager.getInstance().init();
        android.app.Application app = RuntimeEnvironment.getApplication();
        Intent bind = RoomService.newIntent();
        RoomService service = Robolectric.buildService(RoomService.class, bind).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new android.content.ComponentName(app, RoomService.class), service.onBind(bind));
        ActivityController<ChatActivity> again = Robolectric.buildActivity(ChatActivity.class,
                new Intent().putExtra(ChatActivity.USER_ID_KEY, String.valueOf(friend.userId))).setup();
        runUntil(() -> again.get().viewDelegate.flJoinRoom.isShown());
        // The latest dialog before the tap; after it there must be no new dialog, or one that is
        // not an InputDialog.
        Dialog asked = ShadowDialog.getLatestDialog();
        again.get().viewDelegate.flJoinRoom.performClick();
        // The tap alone puts me into the friend's room, with no password asked.
        runUntil(() -> LantaRenManager.getInstance().getRoomId() == roomId);
        assertTrue(ShadowDialog.getLatestDialog() == asked || !(ShadowDialog.getLatestDialog() instanceof InputDialog));
        again.pause().stop().destroy();
        // Leaves the room, and the idle lets the leave finish, so later tests start outside it.
        LantaRenManager.getInstance().leaveRoom();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    /** The friend's room's password, set as its owner does (voice_admin_update, room_attr 54). */
    private static void setPassword(ChatTestUsers users, int roomId, String password) throws Exception {
        // The form fields of the owner's admin update; an empty password makes the room open
        // again, as the second half of the test shows.
        okhttp3.MultipartBody body = new okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM)
                .addFormDataPart("room_id", String.valueOf(roomId)).addFormDataPart("room_type", "1")
                .addFormDataPart("room_attr", new org.json.JSONObject().put("54", password).toString()).build();
        // Always sent as the friend's phone, whatever session is active; the request path comes
        // from ConfigCache's voice_admin_update.
        users.as("13800000077", o -> app.http.HttpManager.getInstance().getApiService()
                .uploadFileNoResp(ConfigCache.getParam("voice_admin_update"), body).map(new app.http.HttpManager.DataExtractor<>())
                .compose(app.rx.IoMainTransformers.getIoMainTransformer()).subscribe(o));
    }

    @Test
    public void pullingDownPastAWithdrawnMessageLoadsTheOlderOnes() throws Exception {
        ChatTestUsers users = new ChatTestUsers();
        User friend = users.befriend("13800000079", "13800000080");
        String peer = String.valueOf(friend.userId);
        // 25 lines of the chat, the oldest of the first page (the 20 newest) withdrawn.
        List<Integer> ids = new ArrayList<>();
        // Timestamps a second apart from now, so 第1句 is the oldest and 第25句 the newest.
        long at = System.currentTimeMillis();
        for (int i = 1; i <= 25; i++) {
            List<Message> put = new ArrayList<>();
            // Each insert answers through the callback; waiting for one before the next keeps ids
            // in the lines' order.
            RongCloudManager.getInstance().insertOutgoingMessage(peer, Message.SentStatus.SENT,
                    CustomChatHistoryBean.createSelfTextMessage("第" + i + "句", Message.SentStatus.SENT).toChatMessage(), at + i * 1000, new ResultCallback<Message>() {
                        @Override
                        public void onSuccess(Message message) {
                            put.add(message);
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                        }
                    });
            runUntil(() -> !put.isEmpty());
            ids.add(put.get(0).getMessageId());
        }
        // ids.get(5) is 第6句: of 25 lines, the first page of the 20 newest runs from 第6句 to 第25句,
        // so the withdrawn line is that page's oldest.
        RongCloudManager.getInstance().setMessageReceivedFlag(ids.get(5), true, null);
        ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class,
                new Intent().putExtra(ChatActivity.USER_ID_KEY, peer)).setup();
        List<CustomChatHistoryBean> shown = ChatActivity.getMessageList(chat.get()).getMessages();
        // Waits for the first page, which ends at the newest line.
        runUntil(() -> shown.size() >= 20 && "第25句".equals(shown.get(shown.size() - 1).message));
        int firstPage = shown.size();
        // A pull-down on the refresh layout asks for the older page.
        chat.get().viewDelegate.refreshLayout.autoRefresh();
        runUntil(() -> shown.size() > firstPage);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // The page before the withdrawn line, not the newest again.
        List<String> texts = new ArrayList<>();
        for (CustomChatHistoryBean bean : shown) texts.add(bean.message);
        // 第25句 appears only once, so the older page was loaded, not the newest one again.
        assertEquals(texts.toString(), texts.indexOf("第25句"), texts.lastIndexOf("第25句"));
        // The withdrawn notice comes right after 第5句, where 第6句 stood.
        assertEquals(texts.toString(), texts.indexOf("第5句") + 1, texts.indexOf(AppUtils.getStringById(R.string.self_withdraw_message)));
        // The older page reaches the oldest line.
        assertTrue(texts.toString(), texts.contains("第1句"));
        chat.pause().stop().destroy();
    }

    /** Opens the gift panel from the menu (a tap counts once a second) and taps the gift; false while it is not shown. */
    private static boolean openAndTap(ActivityPrivateChatBinding screen, String name) {
        if (!screen.giftPanel.isShown()) {
            screen.ivMenuGift.performClick();
            // Idles so the panel's showing runs before isShown is read.
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        return screen.giftPanel.isShown() && tapGift(screen.giftPanel, name);
    }

    /** The pager's page in view. */
    private static View shownPage(androidx.viewpager.widget.ViewPager pages) {
        for (int i = 0; i < pages.getChildCount(); i++) {
            // The page in view has its left edge at the pager's scroll. When none matches, the
            // pager itself is returned and callers then search every page.
            if (pages.getChildAt(i).getLeft() == pages.getScrollX()) return pages.getChildAt(i);
        }
        return pages;
    }

    /** Whether the page's tile with this name shows this count (0: no such tile is shown). */
    private static boolean holds(View page, String name, int count) {
        // Reads the count from tv_gift_num in the same tile as the name, and the first shown match
        // decides. With no shown tile it is true only for 0, as when the used box has gone.
        ArrayList<View> found = new ArrayList<>();
        page.findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            android.widget.TextView num = ((View) v.getParent()).findViewById(R.id.tv_gift_num);
            if (v.isShown() && num != null) return String.valueOf(count).equals(num.getText().toString());
        }
        return count == 0;
    }

    /** Whether the page's backpack tile with this name is framed as chosen and the panel's button reads this word. */
    private static boolean chosen(View page, String name, String word) {
        ArrayList<View> found = new ArrayList<>();
        page.findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
        // The panel's send button, found from the root view.
        android.widget.TextView send = page.getRootView().findViewById(R.id.tv_send);
        for (View v : found) {
            View tile = (View) v.getParent();
            if (v.isShown() && tile.findViewById(R.id.tv_gift_num).isShown()) {
                // A chosen tile has a background, its frame; others have none.
                return tile.getBackground() != null && word.equals(send.getText().toString());
            }
        }
        return false;
    }

    /** Taps the shown gift tile with this name; false while there is none. */
    private static boolean tapGift(View root, String name) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            // Walks up from the text to the first shown ancestor with a click listener, the tile,
            // and clicks it; the face pager and the topic panel are searched the same way.
            for (View t = v; t != null; t = t.getParent() instanceof View ? (View) t.getParent() : null) {
                if (t.isShown() && t.hasOnClickListeners()) {
                    t.performClick();
                    // Idles so the tap's effects run before the caller checks them.
                    shadowOf(android.os.Looper.getMainLooper()).idle();
                    return true;
                }
            }
        }
        return false;
    }

    /** Opens the chat with the peer once its last row is a gift, and saves its picture. */
    private static ActivityController<ChatActivity> openAtGift(User peer, String picture) throws Exception {
        ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class,
                new Intent().putExtra(ChatActivity.USER_ID_KEY, String.valueOf(peer.userId))).setup();
        List<CustomChatHistoryBean> shown = ChatActivity.getMessageList(chat.get()).getMessages();
        // Waits until the last row is a gift, then gives the pictures a second to load before the
        // screen is saved.
        runUntil(() -> !shown.isEmpty() && shown.get(shown.size() - 1).messageType == CustomChatHistoryBean.MESSAGE_TYPE_GIFT);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        StartDriver.savePicture(chat.get(), new java.io.File("target/screens/" + picture));
        return chat;
    }

    private static ViewBinding lastRow(ActivityController<ChatActivity> chat) {
        // The last message's adapter position; callers use it once the list shows its end, where
        // that row is laid out.
        int last = ChatActivity.getMessageList(chat.get()).getMessages().size() - 1;
        return ((ChatActivity.SelfMessageHolder) chat.get().viewDelegate.recyclerView.findViewHolderForAdapterPosition(last)).binding;
    }

    /** Types the text in the chat with the peer and sends it, then leaves the chat. */
    private static void send(User peer, String text) throws Exception {
        ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class,
                new Intent().putExtra(ChatActivity.USER_ID_KEY, String.valueOf(peer.userId))).setup();
        // The chat reads top to bottom: toolbar, messages, input bar; its panels start hidden.
        Rect back = rect(chat.get().viewDelegate.toolBarBack), list = rect(chat.get().viewDelegate.recyclerView),
                bar = rect(chat.get().viewDelegate.chatInput), send = rect(chat.get().viewDelegate.sendMessageText);
        assertTrue(back + " " + list + " " + bar, back.bottom <= list.top && list.height() > bar.height()
                && list.bottom <= bar.top && bar.contains(send) && send.width() > 0);
        assertEquals(View.GONE, chat.get().viewDelegate.giftPanel.getVisibility());
        assertEquals(View.GONE, chat.get().viewDelegate.panelContainer.getVisibility());
        // The intimacy badge stands beside a friend's name only, not a stranger's.
        runUntil(() -> peer.nickName.equals(chat.get().viewDelegate.toolBarTitle.getText()));
        // A friend is the one FriendManager3 has an entry for.
        assertEquals(FriendManager3.getInstance().getFriend(peer.userId) != null, chat.get().viewDelegate.cpView.isShown());
        chat.get().viewDelegate.etInputContent.setText(text);
        chat.get().viewDelegate.sendMessageText.performClick();
        // Left once the server took it (the app marks it sent): the request takes the token in use
        // when it goes out, and the next user signs in after.
        List<CustomChatHistoryBean> shown = ChatActivity.getMessageList(chat.get()).getMessages();
        runUntil(() -> chat.get().viewDelegate.etInputContent.getText().length() == 0
                && shown.get(shown.size() - 1).messageSendStatus == Message.SentStatus.SENT);
        chat.pause().stop().destroy();
        // Screens that other tests left started go to the background too, as on pressing home.
        while (AppActivityTracker.getInstance().isInForeground()) {
            // onActivityStopped is called until the tracker reports the background, one call for
            // each screen still counted as started.
            AppActivityTracker.getInstance().onActivityStopped(chat.get());
        }
    }

    /**
     * Bounds in window coordinates, so views under different parents can be compared.
     */
    static Rect rect(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight());
    }

    private static int unreadCount() throws Exception {
        // An error lands in the list too, so the wait ends either way; only an Integer answer
        // passes the cast.
        List<Object> result = new ArrayList<>();
        RongCloudManager.getInstance().getTotalUnreadCount(new ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer count) {
                result.add(count);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                result.add(errorCode);
            }
        });
        runUntil(() -> !result.isEmpty());
        return (Integer) result.get(0);
    }
}

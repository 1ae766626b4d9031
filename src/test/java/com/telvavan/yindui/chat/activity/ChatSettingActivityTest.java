package com.telvavan.yindui.chat.activity;

import static app.chat.ChatTestUsers.await;
import static app.chat.ChatTestUsers.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.brarito.echat.R;
import com.telvavan.yindui.friend.activity.GrantTitleActivity;
import com.telvavan.yindui.friend.bean.resp.FriendInfoBean;
import com.telvavan.yindui.friend.bean.resp.FriendListInfoBean;
import com.telvavan.yindui.login.bean.User;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.api.FriendApi;
import app.chat.ChatTestUsers;
import app.manager.FriendManager;
import app.manager.FriendManager3;
import app.session.UserSession;
import app.ui.binding.ItemChatOtherMessageBinding;
import router.RouteNavigator;

/**
 * The chat-settings jobs: opened from the chat's menu, the settings screen deletes the friend
 * (once confirmed; the chat then closes) and opens the remark screen, whose remark the server
 * keeps; the grant-title screen (its name, field, random and grant buttons in place, with their
 * words) gives the friend a title the same way. A depth-friend invite sent
 * from the settings reaches the friend's chat; once he agrees, the settings offer the title entry.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatSettingActivityTest {

    private ActivityController<ChatActivity> chat;
    private ActivityController<ChatSettingActivity> screen;
    private ActivityController<? extends Activity> next;

    @After
    public void stop() {
        if (next != null) next.pause().stop().destroy();
        if (screen != null) screen.pause().stop().destroy();
        if (chat != null) chat.pause().stop().destroy();
        FriendManager3.getInstance().clearAll();
        FriendManager.getInstance().clearAll();
        ChatTestUsers.stop();
    }

    @Test
    public void deletingTheFriendEndsTheFriendshipAndClosesTheChat() throws Exception {
        User friend = new ChatTestUsers().befriend("13800000083", "13800000084");
        Intent opened = openSettings(friend);
        screen.get().viewDelegate.tvDeleteFriend.performClick();
        ListView sheet = ShadowDialog.getLatestDialog().findViewById(R.id.lv_content_dialog);
        // Row 0 is the sheet's header; row 1 its one action.
        sheet.performItemClick(null, 1, 111L);
        runUntil(() -> screen.get().isFinishing());

        assertEquals(Activity.RESULT_OK, shadowOf(screen.get()).getResultCode());
        shadowOf(chat.get()).receiveResult(opened, Activity.RESULT_OK, shadowOf(screen.get()).getResultIntent());
        assertTrue(chat.get().isFinishing());
        FriendListInfoBean left = await(o -> FriendApi.getAllFriends(0, o));
        assertTrue(left.getFriendList().isEmpty());
    }

    @Test
    public void aRemarkSavedIsShownInTheSettingsAndKeptByTheServer() throws Exception {
        User friend = new ChatTestUsers().befriend("13800000085", "13800000086");
        openSettings(friend);
        screen.get().viewDelegate.llRemark.performClick();
        ActivityController<RemarkActivity> remark = Robolectric.buildActivity(RemarkActivity.class,
                shadowOf(screen.get()).getNextStartedActivity()).setup();
        next = remark;
        remark.get().viewDelegate.etRemark.setText("老铁");
        remark.get().findViewById(R.id.toolBarMenu).performClick();
        runUntil(() -> remark.get().isFinishing());

        assertEquals("老铁", screen.get().viewDelegate.tvRemark.getText().toString());
        assertEquals("老铁", serverCopy().getRemarks());
        // The open chat's title shows it at once.
        assertEquals("老铁", chat.get().viewDelegate.toolBarTitle.getText());
    }

    @Test
    public void aGrantedTitleIsKeptByTheServer() throws Exception {
        User friend = new ChatTestUsers().befriend("13800000087", "13800000088");
        Bundle data = new Bundle();
        data.putInt(GrantTitleActivity.USER_ID_KEY, friend.userId);
        ActivityController<GrantTitleActivity> grant = Robolectric.buildActivity(GrantTitleActivity.class,
                new Intent().putExtra(RouteNavigator.EXTRA_ROUTE_DATA, data)).setup();
        next = grant;
        // The friend's name under the toolbar, the field with 随机 beside it, 授予 at the bottom.
        android.graphics.Rect name = ChatActivityTest.rect(grant.get().viewDelegate.idTvName);
        android.graphics.Rect field = ChatActivityTest.rect(grant.get().viewDelegate.idEtTitle);
        android.graphics.Rect random = ChatActivityTest.rect(grant.get().viewDelegate.idTvRandom);
        android.graphics.Rect button = ChatActivityTest.rect(grant.get().viewDelegate.idTvGrantTitle);
        assertTrue(name.top >= ChatActivityTest.rect(grant.get().findViewById(R.id.toolbar)).bottom && field.top >= name.bottom);
        assertTrue(random.left >= field.right && button.top > field.bottom && button.width() > field.width() / 2);
        assertEquals("随机 授予", grant.get().viewDelegate.idTvRandom.getText() + " " + grant.get().viewDelegate.idTvGrantTitle.getText());
        grant.get().viewDelegate.idEtTitle.setText("小可爱");
        grant.get().viewDelegate.idTvGrantTitle.performClick();
        runUntil(() -> grant.get().isFinishing());

        assertEquals("小可爱", FriendManager3.getInstance().getFriend(friend.userId).getFriendTitle());
        assertEquals("小可爱", serverCopy().getFriendTitle());
    }

    @Test
    public void aDepthFriendInviteTheFriendAgreesToOpensTheTitleEntry() throws Exception {
        ChatTestUsers users = new ChatTestUsers();
        User friend = users.befriend("13800000089", "13800000090");
        int me = UserSession.getInstance().getUser().userId;
        openSettings(friend);
        assertEquals(View.GONE, screen.get().viewDelegate.llUserTitle.getVisibility());
        screen.get().viewDelegate.tvAddDepthFriend.performClick();
        runUntil(() -> screen.get().isFinishing());
        screen.pause().stop().destroy();
        chat.pause().stop().destroy();

        // The friend finds the invite in the chat with me and agrees.
        users.signIn("13800000089", true);
        // His friend list, which the login loads, comes first: the reload the agreeing asks for is
        // not made while that load runs.
        runUntil(() -> friendState(me) != 0);
        chat = Robolectric.buildActivity(ChatActivity.class,
                new Intent().putExtra(ChatActivity.USER_ID_KEY, String.valueOf(me))).setup();
        RecyclerView list = chat.get().viewDelegate.recyclerView;
        runUntil(() -> invite(list) != null);
        invite(list).tvInviteDepthConfirm.performClick();
        runUntil(() -> friendState(me) == 4);
        chat.pause().stop().destroy();

        users.signIn("13800000090", true);
        runUntil(() -> friendState(friend.userId) == 4);
        openSettings(friend);
        assertEquals(View.VISIBLE, screen.get().viewDelegate.llUserTitle.getVisibility());
        assertEquals(View.GONE, screen.get().viewDelegate.tvAddDepthFriend.getVisibility());
    }

    /**
     * The user's state in the friend list of the one signed in, 0 while the list lacks him: until
     * the list the login loads comes, it is still that of the user signed in before.
     */
    private static int friendState(int userId) {
        FriendInfoBean f = FriendManager3.getInstance().getFriend(userId);
        return f == null ? 0 : f.getFriendState();
    }

    /** The peer's row in the chat that shows a depth-friend invite, if laid out. */
    private static ItemChatOtherMessageBinding invite(RecyclerView list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            ViewBinding row = ((ChatActivity.SelfMessageHolder) list.getChildViewHolder(list.getChildAt(i))).binding;
            if (row instanceof ItemChatOtherMessageBinding
                    && ((ItemChatOtherMessageBinding) row).llInviteDepth.getVisibility() == View.VISIBLE) {
                return (ItemChatOtherMessageBinding) row;
            }
        }
        return null;
    }

    /** Opens the chat with the friend and its settings from the menu; returns the intent. */
    private Intent openSettings(User friend) throws Exception {
        chat = Robolectric.buildActivity(ChatActivity.class,
                new Intent().putExtra(ChatActivity.USER_ID_KEY, String.valueOf(friend.userId))).setup();
        chat.get().viewDelegate.toolBarMenuIcon.performClick();
        Intent opened = shadowOf(chat.get()).getNextStartedActivity();
        screen = Robolectric.buildActivity(ChatSettingActivity.class, opened).setup();
        runUntil(() -> screen.get().viewDelegate.tvDeleteFriend.hasOnClickListeners());
        // The friend's card, then the entries one under another, each with its size.
        android.graphics.Rect previous = ChatActivityTest.rect(screen.get().viewDelegate.rlUserInfo);
        for (View row : new View[]{screen.get().viewDelegate.llRemark, screen.get().viewDelegate.llReport,
                screen.get().viewDelegate.tvDeleteHistory, screen.get().viewDelegate.tvAddBlack, screen.get().viewDelegate.tvDeleteFriend}) {
            android.graphics.Rect r = ChatActivityTest.rect(row);
            assertTrue(previous + " above " + r, r.height() > 0 && r.width() > 0 && r.top >= previous.bottom);
            previous = r;
        }
        return opened;
    }

    private static FriendInfoBean serverCopy() throws Exception {
        FriendListInfoBean friends = await(o -> FriendApi.getAllFriends(0, o));
        return friends.getFriendList().get(0);
    }
}

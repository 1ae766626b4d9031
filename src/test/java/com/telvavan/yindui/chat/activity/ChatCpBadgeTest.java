package com.telvavan.yindui.chat.activity;

import static app.chat.ChatTestUsers.runUntil;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brarito.echat.R;
import com.telvavan.yindui.chat.view.CpNumView;
import com.telvavan.yindui.login.bean.User;
import com.telvavan.yindui.userCenter.bean.GoodsNumInfoBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.api.GiftApi;
import app.chat.ChatTestUsers;
import app.dialog.CpLimitDialog;
import app.download2.StaticResourceManager;
import app.manager.FriendManager3;
import app.session.UserSession;
import backend.BackendStandIn;

/**
 * The intimacy badge in the chat's header: below the first level of friend_integral_level it
 * shows the intimacy in words, from it on the tier's icon; a tap opens the dialog with the number.
 * The badge reads the levels once, when it is first shown, from the global config the app's start
 * stores; in a class of its own this test is the first to show it.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatCpBadgeTest {

    @After
    public void stop() {
        ChatTestUsers.stop();
    }

    @Test
    public void theBadgeShowsTheIntimacyInWordsOrAsItsTierAndATapTellsTheNumber() throws Exception {
        ChatTestUsers users = new ChatTestUsers();
        StaticResourceManager.getInstance().fetchResource("global");
        runUntil(() -> StaticResourceManager.getInstance().getGlobal().getCpLimit() != null);
        User friend = users.befriend("13800000966", "13800000967");
        User me = UserSession.getInstance().getUser();
        BackendStandIn.store().credit(me.userId, 100, 100);
        // 2 x 10 + 5 x 1 coins: 25, below the first level (50).
        ChatTestUsers.<GoodsNumInfoBean>await(o -> GiftApi.sendUserGift(String.valueOf(friend.userId), 1002, 2, 1, 1, "", o));
        ChatTestUsers.<GoodsNumInfoBean>await(o -> GiftApi.sendUserGift(String.valueOf(friend.userId), 1001, 5, 1, 1, "", o));
        users.signIn("13800000967", true);
        runUntil(() -> FriendManager3.getInstance().getFriend(friend.userId).getFriendIntegral() == 25);
        ActivityController<ChatActivity> chat = open(friend);
        CpNumView badge = chat.get().viewDelegate.cpView;
        assertEquals(View.VISIBLE, badge.findViewById(R.id.tv_cp_num).getVisibility());
        assertEquals("25", ((TextView) badge.findViewById(R.id.tv_cp_num)).getText().toString());
        tapFor(badge, "25", chat.get().getString(R.string.normal_cp));
        chat.pause().stop().destroy();

        // Four lollipops more: 65, above it; the badge shows the first tier's icon.
        ChatTestUsers.<GoodsNumInfoBean>await(o -> GiftApi.sendUserGift(String.valueOf(friend.userId), 1002, 4, 1, 1, "", o));
        users.signIn("13800000967", true);
        runUntil(() -> FriendManager3.getInstance().getFriend(friend.userId).getFriendIntegral() == 65);
        chat = open(friend);
        badge = chat.get().viewDelegate.cpView;
        assertEquals(View.VISIBLE, badge.findViewById(R.id.iv_cp_num).getVisibility());
        assertEquals(View.INVISIBLE, badge.findViewById(R.id.tv_cp_num).getVisibility());
        tapFor(badge, "65", chat.get().getString(R.string.soul_mate));
        chat.pause().stop().destroy();
    }

    private static ActivityController<ChatActivity> open(User peer) {
        return Robolectric.buildActivity(ChatActivity.class,
                new Intent().putExtra(ChatActivity.USER_ID_KEY, String.valueOf(peer.userId))).setup();
    }

    /** Taps the badge: its dialog opens with the number and the pair's state. */
    private static void tapFor(CpNumView badge, String number, String state) throws Exception {
        ((View) badge.findViewById(R.id.tv_cp_num).getParent()).performClick();
        runUntil(() -> ShadowDialog.getLatestDialog() instanceof CpLimitDialog && ShadowDialog.getLatestDialog().isShowing());
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(number, ((TextView) dialog.findViewById(R.id.tv_cp_num)).getText().toString());
        assertEquals(state, ((TextView) dialog.findViewById(R.id.tv_cp_state)).getText().toString());
        dialog.findViewById(R.id.tv_confirm).performClick();
        runUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    }
}

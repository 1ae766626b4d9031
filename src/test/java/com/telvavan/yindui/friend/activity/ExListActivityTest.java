/*
 * Checks that a friendship ended by the other side appears in the ex-friend list. Two test
 * accounts become friends through an apply and agree exchange, the other account deletes the
 * friendship, and the first account then opens the ex list. The test expects the ex's name and a
 * duration of a few seconds on the list's second row.
 */
package com.telvavan.yindui.friend.activity;

import static app.chat.ChatTestUsers.await;
import static app.chat.ChatTestUsers.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarito.echat.R;
import com.telvavan.yindui.login.bean.User;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.api.FriendApi;
import app.chat.ChatTestUsers;
import app.manager.FriendManager;
import app.manager.FriendManager3;

/**
 * The ex-friend job: when a friend breaks the friendship off, the ex list shows him with how long
 * the friendship lasted.
 */
@RunWith(RobolectricTestRunner.class)
public class ExListActivityTest {

    private ActivityController<ExListActivity> screen;

    /**
     * Closes the screen before clearing both friend caches and stopping the test users, so the
     * activity is gone before shared state is reset.
     */
    @After
    public void stop() {
        if (screen != null) screen.pause().stop().destroy();
        FriendManager3.getInstance().clearAll();
        FriendManager.getInstance().clearAll();
        ChatTestUsers.stop();
    }

    @Test
    public void aFriendWhoBreaksOffIsListedAsAnEx() throws Exception {
        ChatTestUsers users = new ChatTestUsers();
        // Signing each number in once creates both accounts; the later sign-ins switch which of
        // them acts.
        User me = users.signIn("13800000082", true);
        User ex = users.signIn("13800000081", true);
        // The ex applies to me while signed in as the ex; only my account can then agree.
        await(o -> FriendManager.getInstance().sendApplyRequest(me.userId, 1, "", o));
        users.signIn("13800000082", true);
        await(o -> FriendApi.agreeFriendApply(String.valueOf(ex.userId), "", o));
        users.signIn("13800000081", true);
        // The ex, not me, ends the friendship, which is the case the ex list is meant to show.
        await(o -> FriendApi.deleteFriend(me.userId, "", o));
        users.signIn("13800000082", true);

        screen = Robolectric.buildActivity(ExListActivity.class).setup();
        RecyclerView list = screen.get().findViewById(R.id.recycler_view);
        runUntil(() -> list.getAdapter().getItemCount() == 2);
        // Measuring and laying out the list by hand creates its child rows, so getChildAt can find
        // them.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(ex.nickName, ((TextView) list.getChildAt(1).findViewById(R.id.id_tv_name)).getText().toString());
        String lasted = ((TextView) list.getChildAt(1).findViewById(R.id.id_tv_duration)).getText().toString();
        // A single seconds digit holds because the whole exchange runs in well under ten seconds.
        assertTrue(lasted, lasted.matches("好友时长：\\d秒"));
    }
}

/*
 * Makes two users friends and gives the friend a remark through FriendManager3, then walks the
 * screens from the relation wall: its search bar starts the friend search, a one-character piece
 * of the remark is searched, and the single match is tapped. The test asserts that the tap starts
 * ChatActivity with the friend's id as a string extra. Teardown destroys the search screen before
 * the wall, then clears both friend managers and stops ChatTestUsers, so no friends or sessions
 * reach the next test.
 */
package com.telvavan.yindui.friend.activity;

import static app.chat.ChatTestUsers.await;
import static app.chat.ChatTestUsers.runUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.brarito.echat.R;
import com.telvavan.yindui.chat.activity.ChatActivity;
import com.telvavan.yindui.login.bean.User;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.chat.ChatTestUsers;
import app.manager.FriendManager;
import app.manager.FriendManager3;

/**
 * The friend-search job: from the relation wall's search bar, a friend is found by a part of the
 * remark given him, and tapping the match opens the chat with him.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchFriendActivityTest {

    private ActivityController<RelationWallActivity> wall;
    private ActivityController<SearchFriendActivity> search;

    @After
    public void stop() {
        if (search != null) search.pause().stop().destroy();
        if (wall != null) wall.pause().stop().destroy();
        FriendManager3.getInstance().clearAll();
        FriendManager.getInstance().clearAll();
        ChatTestUsers.stop();
    }

    @Test
    public void aFriendFoundByHisRemarkOpensTheChat() throws Exception {
        User friend = new ChatTestUsers().befriend("13800000095", "13800000096");
        // The remark is set before the wall is built, so the search runs against it; "铁" below is
        // only part of it, which makes this a partial match.
        await(o -> FriendManager3.getInstance().setRemark(friend.userId, "老铁", o));

        wall = Robolectric.buildActivity(RelationWallActivity.class).setup();
        wall.get().findViewById(R.id.ll_search_friend).performClick();
        // Robolectric records the started intent instead of launching it; handing it to
        // buildActivity gives the search screen whatever extras the wall put in.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        search = Robolectric.buildActivity(SearchFriendActivity.class, opened).setup();
        search.get().viewDelegate.etSearchContent.setText("铁");
        search.get().viewDelegate.ivSearch.performClick();

        RecyclerView list = search.get().viewDelegate.recyclerView;
        // Exactly one match is required, so a second friend matching the same character would fail
        // this wait.
        runUntil(() -> list.getAdapter().getItemCount() == 1);
        // A RecyclerView makes no child rows until it is measured and laid out; without these two
        // calls getChildAt(0) would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The extra is compared with String.valueOf, so the chat screen must receive the id as a
        // string, not as an int.
        assertEquals(String.valueOf(friend.userId), chat.getStringExtra(ChatActivity.USER_ID_KEY));
    }
}

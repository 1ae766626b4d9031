/*
 * Checks that the followed-rooms list shows a room the signed-in user follows. One account creates
 * a room, a second account signs in and follows it through the room API, and then the list
 * activity is started with the follow type in its route data. The test passes once the room's name
 * appears on screen. The map returned by the create call supplies the room id that the follow call
 * needs.
 */
package com.telvavan.yindui.userCenter.activity;

import static app.presenter2.SignedInUser.await;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.telvavan.yindui.login.bean.User;
import com.telvavan.yindui.login.bean.UserInfo;

import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.api.RoomApi;
import app.presenter2.SignedInUser;
import router.RouteNavigator;

/** The followed-rooms list (the "my follow" entry of the me tab): a followed room is listed. */
@RunWith(RobolectricTestRunner.class)
public class FollowListTest {

    private ActivityController<RecentlyBrowseActivity> screen;

    @After
    public void stop() {
        if (screen != null) screen.pause().stop().destroy();
        SignedInUser.signOut();
    }

    @Test
    public void aFollowedRoomIsListed() throws Exception {
        User owner = SignedInUser.signIn("13800000409");
        // The created room comes back as an untyped map, so roomId is cast to Number to accept any
        // boxed numeric type.
        Map<?, ?> room = (Map<?, ?>) SignedInUser.<Object>await(o -> RoomApi.createRoom("晚安电台", 1, "", o));
        int roomId = ((Number) room.get("roomId")).intValue();
        // Signing in again before the follow makes the follower a different user from the owner;
        // the follow then sends the info built by UserInfo.buildSelf().
        SignedInUser.signIn("13800000410");
        await(o -> RoomApi.followUser(roomId, owner.userId, UserInfo.buildSelf(), o));

        Bundle data = new Bundle();
        data.putInt(RecentlyBrowseActivity.EXTRA_TYPE, RecentlyBrowseActivity.TYPE_FOLLOW);
        // The list type is put in a Bundle under the router's route-data extra, not as a top-level
        // extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecentlyBrowseActivity.class)
                .putExtra(RouteNavigator.EXTRA_ROUTE_DATA, data);
        screen = Robolectric.buildActivity(RecentlyBrowseActivity.class, intent).setup();
        View root = screen.get().getWindow().getDecorView();
        Waits.until("the followed room", () -> Waits.shows(root, "晚安电台"));
    }
}

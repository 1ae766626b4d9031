package com.telvavan.yindui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;

import com.telvavan.yindui.lantaren.bean.RoomInfo;
import com.telvavan.yindui.lantaren.service.RoomService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import app.api.RoomApi;
import app.api.UserRequests;
import app.chat.ChatTestUsers;
import app.manager.LantaRenManager;
import app.session.UserSession;

/**
 * Quick match: the match screen asks the server for a room of its tag, the server's answer comes
 * as a system message over IM, and the user is taken into the matched room.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomMatchTest {

    private ActivityController<RoomMatchActivity> match;

    @After
    public void tearDown() {
        if (match != null) match.pause().stop().destroy();
        UserSession.getInstance().clearSession(false, false);
        ChatTestUsers.stop();
    }

    @Test
    public void aMatchTakesTheUserIntoARoomOfTheTag() throws Exception {
        ChatTestUsers users = new ChatTestUsers();
        users.signIn("13800000079", true);
        ChatTestUsers.await(o -> RoomApi.createRoom("一起唱歌吧", 1, "2", o));
        RoomInfo room = ChatTestUsers.await(o -> UserRequests.fetchSelfRoom(o));
        users.signIn("13800000080", true);
        LantaRenManager.getInstance().init();
        // The match sound plays as any media would (a device's player).
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // Binding the room's service reaches the app's own RoomService, as on a phone.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), RoomService.class),
                Robolectric.setupService(RoomService.class).onBind(RoomService.newIntent()));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RoomMatchActivity.class)
                .putExtra(RoomMatchActivity.EXTRA_ROOM_TAG, "2")
                .putExtra(RoomMatchActivity.EXTRA_ROOM_TITLE, "音乐");
        match = Robolectric.buildActivity(RoomMatchActivity.class, intent).setup();

        ChatTestUsers.runUntil(() -> LantaRenManager.getInstance().getRoomId() == room.getRoomId());
        assertEquals(room.getRoomId(), LantaRenManager.getInstance().getRoomId());
    }
}

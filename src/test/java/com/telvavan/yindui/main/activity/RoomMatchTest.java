package com.telvavan.yindui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import com.brarito.echat.R;

import com.telvavan.yindui.lantaren.bean.RoomInfo;
import com.telvavan.yindui.lantaren.service.RoomService;

import java.util.ArrayList;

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
import app.download2.StaticResourceManager;
import data.DatabaseManager;
import app.manager.LantaRenManager;
import app.session.UserSession;

/**
 * Quick match: a door of the home screen's 随机串门 page opens the match screen for its room tag,
 * the match screen asks the server for a room of that tag, the server's answer comes as a system
 * message over IM, and the user is taken into the matched room.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomMatchTest {

    private ActivityController<RoomMatchActivity> match;
    private ActivityController<HomeActivity> home;

    @After
    public void tearDown() {
        if (match != null) match.pause().stop().destroy();
        if (home != null) home.pause().stop().destroy();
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

        // The doors come with the static resources the app loads at start.
        StaticResourceManager.getInstance().fetchResource("voice_random");
        ChatTestUsers.runUntil(() -> !DatabaseManager.getInstance().getDaoSession().getRandomDoorItemBeanDao().loadAll().isEmpty());
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        ArrayList<View> titles = new ArrayList<>();
        ChatTestUsers.runUntil(() -> {
            home.get().getWindow().getDecorView().findViewsWithText(titles, "音乐", View.FIND_VIEWS_WITH_TEXT);
            titles.removeIf(v -> v.getId() != R.id.tv_title);
            return !titles.isEmpty();
        });
        ((View) titles.get(0).getParent()).findViewById(R.id.iv_layer).performClick();
        Intent intent = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(RoomMatchActivity.class.getName(), intent.getComponent().getClassName());
        match = Robolectric.buildActivity(RoomMatchActivity.class, intent).setup();

        ChatTestUsers.runUntil(() -> LantaRenManager.getInstance().getRoomId() == room.getRoomId());
        assertEquals(room.getRoomId(), LantaRenManager.getInstance().getRoomId());
    }
}

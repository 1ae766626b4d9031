package com.brarito.echat;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvavan.yindui.lantaren.service.RoomService;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * How the room screen reads when a room card of the home screen is tapped: the header with the
 * room's name stands at the top in white, the ID line, the messages and the tool bar follow it down
 * to the bottom, and the gift and graffiti panels stay hidden until opened.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class RoomLayoutTest {

    private final StartDriver driver = new StartDriver();

    @BeforeClass
    public static void onlyWhenBuilt() {
        Assume.assumeTrue("the start path is not in this build yet", StartDriver.appBuilt());
    }

    @After
    public void stopBackend() {
        driver.stopBackend();
    }

    @Test
    public void roomShowsItsHeaderOnTopAndKeepsPanelsHidden() throws Exception {
        driver.startBackend();
        String[] room = AppStart.ROOMS[0];
        driver.openRoomAs(room[0], room[1]);
        Activity home = AppStart.toHome(driver, AppStart.PHONE);
        View card = driver.waitFor("the room card", () -> {
            List<View> cards = new ArrayList<>();
            HomeLayoutTest.collect(home.getWindow().getDecorView(), R.id.rl_room_info_container, cards);
            return cards.isEmpty() ? null : cards.get(0);
        });
        // What the system does when the room binds its keep-alive service (as OwnRoom does).
        Application app = RuntimeEnvironment.getApplication();
        Intent bind = RoomService.newIntent();
        RoomService service = Robolectric.buildService(RoomService.class, bind).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, RoomService.class), service.onBind(bind));
        card.performClick();

        Activity screen = driver.waitForActivity("com.telvavan.yindui.lantaren.activity.RoomActivity");
        TextView name = (TextView) driver.waitFor("the room's name", () -> {
            TextView v = screen.findViewById(R.id.id_tv_room_name);
            return v != null && room[1].contentEquals(v.getText()) ? v : null;
        });
        Rect r = HomeLayoutTest.rect(name);
        int height = screen.getWindow().getDecorView().getHeight();
        assertTrue("name " + r + " in the header at the top", r.width() > 0 && r.bottom < height / 4);
        assertTrue("white name on the dark room", Color.luminance(name.getCurrentTextColor()) > 0.9f);
        // The main slice's lower area, top to bottom: the ID line under the name, the messages
        // (the room's notice first), and the tool bar at the bottom of the screen.
        Rect id = HomeLayoutTest.rect(screen.findViewById(R.id.id_tv_id));
        Rect list = HomeLayoutTest.rect(screen.findViewById(R.id.slice_room_message_list));
        Rect bar = HomeLayoutTest.rect(screen.findViewById(R.id.slice_room_tool_bar));
        ViewGroup messages = screen.findViewById(R.id.recycler_view_message);
        Rect notice = HomeLayoutTest.rect(driver.waitFor("the room's notice", () -> messages.getChildAt(0)));
        assertTrue("ID line " + id + " under the name " + r, id.top >= r.bottom);
        assertTrue("messages " + list + " between the ID line and the tool bar " + bar,
                list.top >= id.bottom && list.bottom <= bar.top && list.height() > height / 4);
        assertTrue("notice " + notice + " in the messages", list.contains(notice));
        assertTrue("tool bar " + bar + " at the bottom", bar.bottom == height && bar.height() < height / 8);
        assertFalse("gift panel hidden", screen.findViewById(R.id.slice_room_gift_panel).isShown());
        assertFalse("graffiti panel hidden", screen.findViewById(R.id.slice_room_graffiti).isShown());
    }
}

package com.telvavan.yindui.userCenter.activity;

import static app.presenter2.SignedInUser.await;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.brarito.echat.R;
import com.telvavan.yindui.login.bean.User;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.api.UserRequests;
import app.presenter2.SignedInUser;
import app.util3.JsonUtils;

/**
 * The notification-settings job: the switches start from the settings the server keeps for the
 * user (new-message notifications on for a new account), and a switch turned off is saved on the
 * server, so the user's next sign-in reads it off.
 */
@RunWith(RobolectricTestRunner.class)
public class NotifySettingTest {

    private ActivityController<NotifySettingActivity> screen;

    @After
    public void stop() {
        if (screen != null) screen.pause().stop().destroy();
        SignedInUser.signOut();
    }

    @Test
    public void aSwitchTurnedOffIsKeptByTheServer() throws Exception {
        User user = SignedInUser.signIn("13800000081");
        assertTrue(user.getSetting().pushFriendMessage);

        screen = Robolectric.buildActivity(NotifySettingActivity.class).setup();
        assertTrue(screen.get().viewDelegate.newMessageSwitch.isChecked());
        // The switch shows: its track and knob fill its height.
        View track = screen.get().findViewById(R.id.rm_switch_view_bkg);
        View knob = screen.get().findViewById(R.id.rm_switch_view_toggle);
        assertTrue(track.getHeight() > knob.getHeight() && knob.getHeight() > track.getHeight() / 2);
        screen.get().viewDelegate.newMessageSwitch.performClick();
        long end = System.currentTimeMillis() + 20_000;
        while (user.getSetting().pushFriendMessage && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        User again = JsonUtils.fromJson(JsonUtils.toJson(await(UserRequests::fetchSelfUser)), User.class);
        assertFalse(again.getSetting().pushFriendMessage);
        assertTrue(again.getSetting().pushSystem);
    }
}

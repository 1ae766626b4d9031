/*
 * Signs a phone in, waits for the global settings to carry patrol ban times, then logs the user in
 * as a patrol account and opens a bare activity. The selection dialog shown from that activity
 * must list four times, and a click on the last one must hand 1440 to the callback. Teardown signs
 * out after each test.
 */
package app.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ListView;

import com.brarito.echat.R;
import com.telvavan.yindui.login.bean.User;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.download2.StaticResourceManager;
import app.presenter2.SignedInUser;
import app.session.UserSession;
import app.util3.AppUtils;

/**
 * The room policies: the login picks the policy by the account's type, and a patrol account's
 * ban picker offers the patrol ban times of the server's global settings.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomPolicyTest {

    private ActivityController<Activity> screen;

    /**
     * The activity is built late, so screen stays null if a test fails before building it.
     */
    @After
    public void signOut() {
        if (screen != null) {
            screen.pause().stop().destroy();
        }
        SignedInUser.signOut();
    }

    @Test
    public void aPatrolAccountBansForThePatrolTimesOfTheGlobalSettings() throws Exception {
        User user = SignedInUser.signIn("13800000063");
        StaticResourceManager.getInstance().fetchResource("global");
        long end = System.currentTimeMillis() + 20_000;
        // The fetch answers asynchronously: the loop runs the main looper in 10 ms steps and
        // sleeps so background work can finish, and after 20 s it stops so the asserts fail
        // instead of hanging.
        while (TextUtils.isEmpty(StaticResourceManager.getInstance().getGlobal().patrol_ban_time)
                && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        // the stand-in's accounts are ordinary ones; 110 is a patrol account
        user.userType = 110;
        // This login has to follow both the type change and the settings wait, because the dialog
        // reads them.
        UserSession.getInstance().onLoginSuccess(user);
        screen = Robolectric.buildActivity(Activity.class).setup();

        List<Long> chosen = new ArrayList<>();
        AppUtils.showSelectionDialog(screen.get(), chosen::add);
        ListView times = ShadowDialog.getLatestDialog().findViewById(R.id.lv_content_dialog);
        assertEquals(4, times.getAdapter().getCount());
        // Index 3 is the last of the four rows.
        shadowOf(times).performItemClick(3);
        assertEquals(List.of(1440L), chosen);
    }
}

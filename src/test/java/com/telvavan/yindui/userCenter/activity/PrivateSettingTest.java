/*
 * Checks that a privacy switch whose save fails ends unchecked and raises exactly one toast. The
 * toast count is taken before the click, and the backend is stopped so the save request fails.
 * After the first new toast, the main looper is run for about a second more, so a second toast or
 * a late state change would show up before the asserts.
 */
package com.telvavan.yindui.userCenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.telvavan.yindui.userCenter.view.swtich.RMSwitch;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.presenter2.SignedInUser;
import backend.BackendStandIn;

/** The privacy settings: a switch whose save fails is set back, and the user is told once. */
@RunWith(RobolectricTestRunner.class)
public class PrivateSettingTest {

    private ActivityController<PrivateSettingActivity> screen;

    @After
    public void stop() {
        if (screen != null) screen.pause().stop().destroy();
        SignedInUser.signOut();
    }

    @Test
    public void aSwitchWhoseSaveFailsIsSetBackOnce() throws Exception {
        SignedInUser.signIn("13800000832");
        screen = Robolectric.buildActivity(PrivateSettingActivity.class).setup();
        RMSwitch disturb = screen.get().viewDelegate.switchDisturb;
        // With the server gone, the save fails.
        BackendStandIn.stop();
        // Counting from this snapshot keeps toasts raised during sign-in or page setup out of the
        // check.
        int told = ShadowToast.shownToastCount();
        disturb.performClick();
        Waits.until("the failure told", () -> ShadowToast.shownToastCount() > told);
        // A hundred rounds of 10 ms each give any further posted work on the main thread time to
        // run before the final state is read.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertFalse(disturb.isChecked());
        // This is equality, not a lower bound, so a repeated failure message fails the test.
        assertEquals(told + 1, ShadowToast.shownToastCount());
    }
}

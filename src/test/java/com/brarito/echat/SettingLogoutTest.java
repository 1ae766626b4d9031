package com.brarito.echat;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.session.UserSession;

/**
 * The settings job: from the home screen's "me" tab to the settings page, where logging out (once
 * confirmed) ends the session and brings back the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingLogoutTest {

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
    public void logoutFromSettingsEndsTheSessionAndShowsLogin() throws Exception {
        driver.startBackend();
        AppStart.toHome(driver, "13800000032");
        // The youth-mode reminder the home screen shows once after login, closed as a person would.
        driver.waitFor("the youth-mode reminder", () -> driver.dialogView(R.id.tv_know)).performClick();
        assertTrue(UserSession.getInstance().isLoggedIn());

        driver.waitFor("the me tab", () -> driver.shownView(R.id.rl_me)).performClick();
        driver.waitFor("the settings entry", () -> driver.shownView(R.id.ll_setting)).performClick();
        driver.waitForActivity("com.telvavan.yindui.userCenter.activity.SettingActivity");
        driver.waitFor("the logout button", () -> driver.shownView(R.id.tv_login_out)).performClick();
        driver.waitFor("the logout confirmation", () -> driver.dialogView(R.id.tv_confirm)).performClick();

        driver.waitForActivity(StartDriver.LOGIN);
        assertFalse(UserSession.getInstance().isLoggedIn());
    }
}

package com.brarito.echat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.telvavan.yindui.login.bean.User;

import org.junit.After;
import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.presenter2.SignedInUser;
import app.session.UserSession;
import app.util3.PreferenceStore;

/**
 * The settings job: from the home screen's "me" tab to the settings page, where clearing the cache
 * (once confirmed) says it is cleared, and logging out (once confirmed) ends the session and
 * brings back the login screen.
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
        // Also signs out and empties the preference store: the next test starts as a new phone.
        SignedInUser.signOut();
    }

    @Test
    public void logoutFromSettingsEndsTheSessionAndShowsLogin() throws Exception {
        toSettings(driver, "13800000032");
        assertTrue(UserSession.getInstance().isLoggedIn());
        driver.waitFor("the clear-cache entry", () -> driver.shownView(R.id.ll_clear_cache)).performClick();
        confirm();
        driver.waitFor("the cache cleared", () -> "清除缓存成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        driver.waitFor("the logout button", () -> driver.shownView(R.id.tv_login_out)).performClick();
        confirm();

        driver.waitForActivity(StartDriver.LOGIN);
        assertFalse(UserSession.getInstance().isLoggedIn());
    }

    @Test
    public void logoutLeavesNoStoredProfileOfTheUser() throws Exception {
        toSettings(driver, "13800000058");
        String profile = "SELF_USER_INFO" + UserSession.getInstance().getToken();
        assertFalse(PreferenceStore.getInstance().getString(profile).isEmpty());
        driver.waitFor("the logout button", () -> driver.shownView(R.id.tv_login_out)).performClick();
        confirm();
        driver.waitForActivity(StartDriver.LOGIN);
        assertEquals("", PreferenceStore.getInstance().getString(profile));
    }

    /** Signs the phone in, closes the youth-mode reminder and opens settings from the me tab. */
    static User toSettings(StartDriver driver, String phone) throws Exception {
        driver.startBackend();
        AppStart.toHome(driver, phone);
        // The youth-mode reminder the home screen shows once after login, closed as a person would.
        driver.waitFor("the youth-mode reminder", () -> driver.dialogView(R.id.tv_know)).performClick();
        driver.waitFor("the me tab", () -> driver.shownView(R.id.rl_me)).performClick();
        driver.waitFor("the settings entry", () -> driver.shownView(R.id.ll_setting)).performClick();
        driver.waitForActivity("com.telvavan.yindui.userCenter.activity.SettingActivity");
        return UserSession.getInstance().getUser();
    }

    /** Taps the confirm button of the dialog on screen, once it shows its word. */
    private void confirm() {
        View ok = driver.waitFor("the confirmation", () -> driver.dialogView(R.id.tv_confirm));
        assertTrue("the confirm button shows its word", ok.isShown() && ((TextView) ok).length() > 0);
        ok.performClick();
    }
}

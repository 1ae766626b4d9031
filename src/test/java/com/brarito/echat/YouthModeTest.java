/*
 * Walks one user from login through the home screen's youth-mode reminder to HealthyModelActivity
 * and sets a password by typing it twice. It checks that HealthyManager reports the mode on, then
 * tries a wrong password, waits for its refusal toast, and turns the mode off with the right one.
 * The static enter helper, also called by YouthModeResetTest, fills the password dialog and taps
 * its button until the dialog takes the text.
 */
package com.brarito.echat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.telvavan.yindui.main.bean.HealthyManager;

import org.junit.After;
import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The youth-mode job: from the reminder the home screen shows after login, a password typed twice
 * turns the mode on; it is turned off only with that password, a wrong one is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class YouthModeTest {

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
    public void aPasswordTurnsYouthModeOnAndOnlyThatPasswordTurnsItOff() throws Exception {
        driver.startBackend();
        AppStart.toHome(driver, "13800000035");
        // The reminder is a dialog over the home screen; tapping it must open
        // HealthyModelActivity, which the next wait checks by class name.
        driver.waitFor("the youth-mode reminder", () -> driver.dialogView(R.id.tv_open_healthy_model)).performClick();
        driver.waitForActivity("com.telvavan.yindui.userCenter.activity.HealthyModelActivity");

        driver.waitFor("the open button", () -> driver.shownView(R.id.tv_open_health_model)).performClick();
        // Same password twice: the first dialog's button is tv_next, the second's tv_confirm.
        enter(driver, "1234", R.id.tv_next);
        enter(driver, "1234", R.id.tv_confirm);
        driver.waitFor("the close button", () -> driver.shownView(R.id.tv_close_health_model));
        assertTrue(HealthyManager.instance().isBeginHealthyModel());

        driver.shownView(R.id.tv_close_health_model).performClick();
        // A wrong password first, so the test can show that a refusal leaves the mode on before
        // the right one turns it off.
        enter(driver, "0000", R.id.tv_confirm);
        // The toast may not exist yet, so its text is null-checked before startsWith; the text
        // must begin with 验证密码错误 (wrong verification password).
        driver.waitFor("the wrong password refused", () -> ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().startsWith("验证密码错误"));
        assertTrue(HealthyManager.instance().isBeginHealthyModel());
        enter(driver, "1234", R.id.tv_confirm);
        driver.waitFor("the open button again", () -> driver.shownView(R.id.tv_open_health_model));
        assertEquals(false, HealthyManager.instance().isBeginHealthyModel());
    }

    /** Types a password in the password dialog and taps its button until the dialog takes it. */
    static void enter(StartDriver driver, String password, int button) {
        // waitFor retries until the dialog's field exists; the field is then filled once and
        // watched below.
        EditText input = (EditText) driver.waitFor("the password field", () -> driver.dialogView(R.id.et_input_content));
        input.setText(password);
        // Returns true, ending the wait, once the button is gone or hidden or the field no longer
        // holds this password, meaning the dialog moved on. Otherwise it taps and returns false,
        // so a tap the dialog ignored is tried again. Example: first pass, button shown and field
        // "1234", so tap, false; next pass, the dialog has closed and b is null, so true.
        driver.waitFor("the password taken", () -> {
            View b = driver.dialogView(button);
            if (b == null || !b.isShown() || !password.contentEquals(input.getText())) {
                return true;
            }
            b.performClick();
            return false;
        });
    }
}

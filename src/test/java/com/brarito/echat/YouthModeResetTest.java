/*
 * Drives one user from login to the youth-mode page and turns the mode on with a password typed
 * twice. It then follows the forgotten-password link, asks for an SMS code and types that code in.
 * The test passes once the open button shows again and HealthyManager reports the mode off.
 * StartDriver runs the backend and the screens, and BackendStandIn's store is read for the codes
 * sent to the phone. When StartDriver.appBuilt() is false the test is skipped rather than failed.
 */
package com.brarito.echat;

import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import com.telvavan.yindui.main.bean.HealthyManager;

import org.junit.After;
import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendStandIn;

/**
 * Youth mode's forgotten password: from the youth-mode page, a code is sent to the user's bound
 * phone, and entering it turns the mode off.
 */
@RunWith(RobolectricTestRunner.class)
public class YouthModeResetTest {

    private static final String PHONE = "13800000036";
    private final StartDriver driver = new StartDriver();

    @BeforeClass
    public static void onlyWhenBuilt() {
        // Assume inside a @BeforeClass marks every test of the class as skipped, not failed, so a
        // build without the start path reports no false failure.
        Assume.assumeTrue("the start path is not in this build yet", StartDriver.appBuilt());
    }

    @After
    public void stopBackend() {
        // Runs after each test, also a failed one, so a backend started by this test does not
        // outlive it.
        driver.stopBackend();
    }

    @Test
    public void aCodeToTheBoundPhoneTurnsYouthModeOff() throws Exception {
        driver.startBackend();
        AppStart.toHome(driver, PHONE);
        // The reminder lives in a dialog, hence dialogView; the next steps turn the mode on the
        // same way YouthModeTest does, so the reset has a mode to turn off.
        driver.waitFor("the youth-mode reminder", () -> driver.dialogView(R.id.tv_open_healthy_model)).performClick();
        driver.waitFor("the open button", () -> driver.shownView(R.id.tv_open_health_model)).performClick();
        YouthModeTest.enter(driver, "1234", R.id.tv_next);
        YouthModeTest.enter(driver, "1234", R.id.tv_confirm);
        driver.waitFor("the forgotten-password link", () -> driver.shownView(R.id.tv_reset_password)).performClick();
        driver.waitForActivity("com.telvavan.yindui.userCenter.activity.HealthyModelResetPasswordActivity");

        // The stand-in sends a phone one code a minute: the login's code is made a minute old.
        String loginCode = BackendStandIn.store().smsCodeSentTo(PHONE);
        // Without this step the get-code tap would fall inside the login's minute, no new code
        // would be sent, and the wait below would run out.
        BackendStandIn.store().resendWaitPassed(PHONE);
        driver.waitFor("the get-code button", () -> driver.shownView(R.id.id_tv_get_code)).performClick();
        // Polls the last code sent to the phone; while it still equals the login's code the lambda
        // returns null, so waitFor keeps waiting and an old code is never typed.
        String code = driver.waitFor("a new code", () -> {
            String c = BackendStandIn.store().smsCodeSentTo(PHONE);
            return c.equals(loginCode) ? null : c;
        });
        ((EditText) driver.shownView(R.id.et_input_content)).setText(code);

        // No confirm tap follows the code: the reset screen must act on the typed text alone, and
        // the open button coming back is the sign it did.
        driver.waitFor("the open button again", () -> driver.shownView(R.id.tv_open_health_model));
        assertFalse(HealthyManager.instance().isBeginHealthyModel());
    }
}

package com.brarito.echat;

import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import com.telvavan.yindui.login.activity.BasePhoneLoginActivity;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.After;
import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.login.account.PhoneLoginInputFragment;
import backend.BackendStandIn;
import data.DatabaseManager;

/**
 * The swipe check on the phone login: a number of a virtual operator's segment (which the app
 * keeps from the server's resources, by its next start) gets a code only once the captcha's piece
 * is slid into its gap.
 */
@RunWith(RobolectricTestRunner.class)
public class SwipeCaptchaTest {

    private static final String PHONE = "17000000001";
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
    public void aVirtualNumberGetsItsCodeOnceThePieceIsInTheGap() throws Exception {
        driver.startBackend();
        driver.launch();
        driver.waitFor("the consent dialog", () -> driver.dialogView(R.id.id_tv_confirm)).performClick();
        Activity first = driver.waitForActivity(StartDriver.LOGIN);
        driver.waitFor("the segments kept", () -> !DatabaseManager.getInstance().getDaoSession()
                .getVirtualNumBeanDao().loadAll().isEmpty());
        first.finish();
        driver.launch();
        driver.waitFor("the login page of the next start", () -> driver.current() != first
                && StartDriver.LOGIN.equals(driver.current().getClass().getName()));
        // The page reads the kept segments when it opens and checks a number against them once read.
        Field prefixes = PhoneLoginInputFragment.class.getDeclaredField("phonePrefixes");
        prefixes.setAccessible(true);
        List<?> read = (List<?>) prefixes.get(((BasePhoneLoginActivity) driver.current()).adapter.getItem(0));
        driver.waitFor("the segments read by the page", () -> !read.isEmpty());

        ((EditText) driver.waitFor("the phone field", () -> driver.shownView(R.id.id_et_input_phone_num))).setText(PHONE);
        driver.waitFor("the agreement tick", () -> driver.shownView(R.id.iv_agree_select)).performClick();
        driver.waitFor("the get-code button", () -> driver.shownView(R.id.tv_get_code)).performClick();
        SeekBar seek = (SeekBar) driver.waitFor("the swipe check", () -> driver.dialogView(R.id.seek));
        assertNull("no code before the check", BackendStandIn.store().smsCodeSentTo(PHONE));

        View captcha = ShadowDialog.getLatestDialog().findViewById(R.id.swipe);
        Field gapLeft = captcha.getClass().getDeclaredField("gapLeft");
        gapLeft.setAccessible(true);
        // The slider runs from 0 to the captcha's width less its piece (48 of its 160 dp height).
        int max = captcha.getWidth() - captcha.getHeight() * 48 / 160;
        drag(seek, gapLeft.getInt(captcha) * seek.getWidth() / (float) max);
        driver.waitFor("the code sent", () -> BackendStandIn.store().smsCodeSentTo(PHONE));
    }

    /** Drags the slider's thumb from its start to x, as a finger would. */
    private static void drag(View seek, float x) {
        long t = SystemClock.uptimeMillis();
        float y = seek.getHeight() / 2f;
        seek.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, y, 0));
        for (int i = 1; i <= 10; i++) {
            seek.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 1 + (x - 1) * i / 10f, y, 0));
        }
        seek.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y, 0));
    }
}

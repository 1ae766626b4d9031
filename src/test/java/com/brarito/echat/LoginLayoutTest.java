package com.brarito.echat;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import backend.BackendStandIn;

/**
 * How the login pages read on a phone-sized screen, as the app's start shows them: the phone page
 * and, once a code is sent, the code page show their views top to bottom; a wrong code is refused.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class LoginLayoutTest {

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
    public void loginPagesShowTheirViewsTopToBottom() throws Exception {
        driver.startBackend();
        driver.launch();
        driver.waitFor("the consent dialog", () -> driver.dialogView(R.id.id_tv_confirm)).performClick();
        Activity login = driver.waitForActivity(StartDriver.LOGIN);
        driver.waitForNav();
        EditText phone = (EditText) driver.waitFor("the phone field", () -> driver.shownView(R.id.id_et_input_phone_num));
        assertBelow(login, R.id.tv_title, R.id.id_et_input_phone_num, R.id.tv_get_code, R.id.view_login_agree);
        assertTrue("the phone field spans the page", HomeLayoutTest.rect(phone).width() > login.getWindow().getDecorView().getWidth() / 2);

        phone.setText(AppStart.PHONE);
        driver.waitFor("the agreement tick", () -> driver.shownView(R.id.iv_agree_select)).performClick();
        driver.waitFor("the get-code button", () -> {
            View v = driver.shownView(R.id.tv_get_code);
            return v != null && v.isEnabled() ? v : null;
        }).performClick();
        driver.waitFor("the code page, saying where the code went", () ->
                ((ViewPager) login.findViewById(R.id.view_pager)).getCurrentItem() == 1
                        && ((TextView) login.findViewById(R.id.tv_send_code)).length() > 0);
        assertBelow(login, R.id.id_tv_phone, R.id.tv_send_code, R.id.et_input_content, R.id.tv_re_get_code);

        // A wrong code is refused: the page says so and empties the boxes for another try.
        EditText code = login.findViewById(R.id.et_input_content);
        code.setText(BackendStandIn.store().smsCodeSentTo(AppStart.PHONE).equals("000000") ? "111111" : "000000");
        driver.waitFor("the wrong code refused", () -> "验证码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))
                && code.length() == 0 && StartDriver.LOGIN.equals(driver.current().getClass().getName()));
    }

    /** Each view is shown, has a size and stands under the one before it. */
    private static void assertBelow(Activity screen, int... ids) {
        Rect previous = null;
        for (int id : ids) {
            View v = screen.findViewById(id);
            Rect r = HomeLayoutTest.rect(v);
            assertTrue(screen.getResources().getResourceEntryName(id) + " " + r + " shown under " + previous,
                    v.isShown() && r.width() > 0 && r.height() > 0 && (previous == null || r.top >= previous.bottom));
            previous = r;
        }
    }
}

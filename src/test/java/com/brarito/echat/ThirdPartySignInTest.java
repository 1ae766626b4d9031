package com.brarito.echat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;

import org.junit.After;
import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The one-key, QQ and WeChat sign-ins on the login page: none of them can happen here, and each
 * says so and leaves the page usable (no loading dialog left over, still the login page).
 */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartySignInTest {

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
    public void signInsThatCannotHappenLeaveTheLoginPageUsable() throws Exception {
        driver.startBackend();
        driver.launch();
        driver.waitFor("the consent dialog", () -> driver.dialogView(R.id.id_tv_confirm)).performClick();
        driver.waitForActivity(StartDriver.LOGIN);
        // The one-key sign-in started with the page answers at once; its loading dialog goes.
        driver.waitFor("no loading dialog", () -> !loading());

        tapUntilToast(R.id.ll_login_weChat, "请先阅读并同意用户协议和隐私政策");
        driver.waitFor("the agreement tick", () -> driver.shownView(R.id.iv_agree_select)).performClick();
        tapUntilToast(R.id.ll_login_qq, "登录发生异常");
        driver.waitFor("no loading dialog after QQ", () -> !loading());
        tapUntilToast(R.id.ll_login_weChat, "请先安装微信");

        assertFalse(loading());
        assertEquals(StartDriver.LOGIN, driver.current().getClass().getName());
    }

    private static boolean loading() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && d.getClass().getSimpleName().equals("LoadingDialog");
    }

    /** Taps the entry (taps close together count once) until the toast says the given words. */
    private void tapUntilToast(int id, String words) {
        driver.waitFor(words, () -> {
            CharSequence toast = ShadowToast.getTextOfLatestToast();
            if (toast != null && toast.toString().startsWith(words)) {
                return true;
            }
            driver.shownView(id).performClick();
            return false;
        });
    }
}

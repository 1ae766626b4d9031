package com.brarito.echat;

import static org.junit.Assert.assertNotEquals;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.After;
import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.presenter2.SignedInUser;
import app.session.UserSession;
import backend.BackendStandIn;

/**
 * Changing account from the settings page: the account list shows the signed-in account and the
 * row that adds one; tapping that row makes a new account on the phone and signs it in. When the
 * account limit cannot be read, the list says the request failed.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingChangeAccountTest {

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
    public void changeAccountAddsAnAccountAndSignsItIn() throws Exception {
        int first = SettingLogoutTest.toSettings(driver, "13800000033").userId;
        driver.waitFor("the change-account entry", () -> driver.shownView(R.id.ll_change_account)).performClick();
        driver.waitForActivity("com.telvavan.yindui.login.activity.AccountSelectActivity");
        RecyclerView list = (RecyclerView) driver.waitFor("the account and the add row", () -> {
            RecyclerView r = (RecyclerView) driver.shownView(R.id.recycler_view);
            return r != null && r.getChildCount() == 2 ? r : null;
        });
        list.getChildAt(1).performClick();

        driver.waitForActivity(StartDriver.HOME);
        assertNotEquals(first, UserSession.getInstance().getUser().userId);
    }

    @Test
    public void aFailedAccountLimitRequestIsShown() throws Exception {
        SettingLogoutTest.toSettings(driver, "13800000234");
        // The server answers the account limit with an error (404, not served).
        Field handlers = BackendStandIn.class.getDeclaredField("handlers");
        handlers.setAccessible(true);
        ((Map<?, ?>) handlers.get(null)).remove("current_account_info");
        driver.waitFor("the change-account entry", () -> driver.shownView(R.id.ll_change_account)).performClick();
        driver.waitFor("the error shown", () -> "请求失败（404），请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
    }
}

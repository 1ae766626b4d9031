package com.brarito.echat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.junit.After;
import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.session.UserSession;
import backend.BackendStandIn;
import backend.BackendStore;

/**
 * The phone-login job for a phone that holds several accounts: the code sent moves the login to its
 * code page, the server answers 20022 and the app lets the user pick one account, which is the one
 * signed in on the home screen. An account whose cancel request waits, or one that is banned, is
 * marked so in the list.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSelectTest {

    private static final String PHONE = "13800000031";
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
    public void aPhoneWithThreeAccountsPicksOneBeforeHome() throws Exception {
        driver.startBackend();
        // Three accounts registered on this phone before (the server's store, as its sign-up keeps
        // them): the first's cancel request waits, the third is banned for an hour.
        Method create = BackendStore.class.getDeclaredMethod("createUser", String.class, int.class);
        create.setAccessible(true);
        Object cancelling = create.invoke(BackendStandIn.store(), PHONE, 7);
        create.invoke(BackendStandIn.store(), PHONE, 7);
        Object banned = create.invoke(BackendStandIn.store(), PHONE, 7);
        Field applied = cancelling.getClass().getDeclaredField("cancelAppliedAt");
        applied.setAccessible(true);
        applied.setLong(cancelling, System.currentTimeMillis());
        Field until = banned.getClass().getDeclaredField("bannedUntil");
        until.setAccessible(true);
        until.setLong(banned, System.currentTimeMillis() + 3600_000L);

        driver.launch();
        driver.waitFor("the consent dialog", () -> driver.dialogView(R.id.id_tv_confirm)).performClick();
        driver.waitForActivity(StartDriver.LOGIN);
        driver.waitForNav();
        ((EditText) driver.waitFor("the phone field", () -> driver.shownView(R.id.id_et_input_phone_num))).setText(PHONE);
        driver.waitFor("the agreement tick", () -> driver.shownView(R.id.iv_agree_select)).performClick();
        driver.waitFor("the get-code button", () -> driver.shownView(R.id.tv_get_code)).performClick();
        String code = driver.waitFor("the SMS code", () -> BackendStandIn.store().smsCodeSentTo(PHONE));
        ViewPager pager = (ViewPager) driver.waitFor("the code page", () -> {
            View v = driver.shownView(R.id.view_pager);
            return v instanceof ViewPager && ((ViewPager) v).getCurrentItem() == 1 ? v : null;
        });
        ((EditText) pager.findViewById(R.id.et_input_content)).setText(code);

        driver.waitForActivity("com.telvavan.yindui.login.activity.AccountSelectActivity");
        RecyclerView list = (RecyclerView) driver.waitFor("three accounts", () -> {
            RecyclerView r = (RecyclerView) driver.shownView(R.id.recycler_view);
            return r != null && r.getChildCount() >= 3 ? r : null;
        });
        // The cancelling and the banned account are marked so; the second is not.
        assertEquals("注销等待中", String.valueOf(((TextView) list.getChildAt(0).findViewById(R.id.tv_account_state)).getText()));
        assertEquals("已封禁", String.valueOf(((TextView) list.getChildAt(2).findViewById(R.id.tv_account_state)).getText()));
        assertTrue(list.getChildAt(2).findViewById(R.id.ll_account_state).isShown());
        assertFalse(list.getChildAt(1).findViewById(R.id.ll_account_state).isShown());
        View second = list.getChildAt(1);
        String name = String.valueOf(((TextView) second.findViewById(R.id.tv_name)).getText());
        second.performClick();

        driver.waitForActivity(StartDriver.HOME);
        assertEquals(name, UserSession.getInstance().getUser().nickName);
    }
}

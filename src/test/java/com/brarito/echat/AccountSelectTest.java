package com.brarito.echat;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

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
 * The phone-login job for a phone that holds two accounts: the code sent moves the login to its
 * code page, the server answers 20022 and the app lets the user pick one account, which is the one
 * signed in on the home screen.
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
    public void aPhoneWithTwoAccountsPicksOneBeforeHome() throws Exception {
        driver.startBackend();
        // Two accounts registered on this phone before (the server's store, as its sign-up keeps them).
        Method create = BackendStore.class.getDeclaredMethod("createUser", String.class, int.class);
        create.setAccessible(true);
        create.invoke(BackendStandIn.store(), PHONE, 7);
        create.invoke(BackendStandIn.store(), PHONE, 7);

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
        RecyclerView list = (RecyclerView) driver.waitFor("two accounts", () -> {
            RecyclerView r = (RecyclerView) driver.shownView(R.id.recycler_view);
            return r != null && r.getChildCount() >= 2 ? r : null;
        });
        View second = list.getChildAt(1);
        String name = String.valueOf(((TextView) second.findViewById(R.id.tv_name)).getText());
        second.performClick();

        driver.waitForActivity(StartDriver.HOME);
        assertEquals(name, UserSession.getInstance().getUser().nickName);
    }
}

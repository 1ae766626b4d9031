package com.brarito.echat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.telvavan.yindui.main.activity.HomeActivity;

import java.util.Map;
import java.util.concurrent.Semaphore;

import org.junit.After;
import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.api.UserRequests;
import app.dialog2.UserInfoCompleteDialog;
import app.presenter2.SignedInUser;
import app.session.UserSession;

import backend.BackendStandIn;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * The start job: from the launcher through consent, config and phone login to the home screen,
 * run by the app's own code against the backend stand-in; there the newly registered user is asked
 * once for his name and sex, and shown the home guide then.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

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
    public void phoneLoginLeadsToTheHomeScreenOnItsFirstTab() throws Exception {
        driver.startBackend();
        Activity home = AppStart.toHome(driver, "13800000002");

        assertEquals(StartDriver.HOME, home.getClass().getName());
        assertEquals(0, home.getClass().getMethod("getCurrentTab").invoke(home));
        assertNotNull(BackendStandIn.store().smsCodeSentTo("13800000002"));

        // The new user is asked once on home for his name and sex (issue 55 item 9).
        Dialog ask = driver.waitFor("the profile prompt", () -> profilePrompts() == 1 ? ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof UserInfoCompleteDialog).findFirst().get() : null);
        ((EditText) ask.findViewById(R.id.et_input_name)).setText("小新");
        ask.findViewById(R.id.ll_male).performClick();
        ask.findViewById(R.id.tv_confirm).performClick();
        driver.waitFor("the name saved", () -> !ask.isShowing() && "小新".equals(UserSession.getInstance().getUser().nickName));
        Map<?, ?> self = (Map<?, ?>) SignedInUser.<Object>await(UserRequests::fetchSelfUser);
        assertEquals(2, ((Number) self.get("sex")).intValue());
        assertEquals(1, profilePrompts());
        // Then the home guide starts, once.
        assertEquals(View.VISIBLE, ((HomeActivity) home).viewDelegate.pagGuide.getVisibility());
    }

    @Test
    public void backFromHomeLeavesTheAppAfterLoginAndAfterTheNextStart() throws Exception {
        driver.startBackend();
        AppStart.toHome(driver, "13800000003").onBackPressed();
        driver.waitFor("nothing left after Back", () -> driver.current() == null);
        // The next start is signed in already: the splash opens home itself.
        driver.launch();
        driver.waitForActivity(StartDriver.HOME).onBackPressed();
        driver.waitFor("nothing left after Back", () -> driver.current() == null);
    }

    @Test
    public void theStandInsNavIsKeptWhenItAnswersBeforeTheBundledOneIsRead() throws Exception {
        driver.startBackend();
        // One io thread, first come first served, held while the consent is tapped: the splash
        // finds its table empty, the stand-in answers the nav, and only then is the bundled nav
        // file read (its addresses are placeholders).
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.single());
        try {
            driver.launch();
            View consent = driver.waitFor("the consent dialog", () -> driver.dialogView(R.id.id_tv_confirm));
            Semaphore held = new Semaphore(0);
            Schedulers.single().scheduleDirect(held::acquireUninterruptibly);
            consent.performClick();
            held.release();
            // The splash leaves for login once the bundled nav is read.
            driver.waitForActivity(StartDriver.LOGIN);
        } finally {
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
        driver.waitForNav();
    }

    private static long profilePrompts() {
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof UserInfoCompleteDialog).count();
    }
}

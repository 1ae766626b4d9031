package com.brarito.echat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvavan.yindui.common.bean.BackgroundItemBean;
import com.telvavan.yindui.main.activity.HomeActivity;

import java.io.File;
import java.util.Map;
import java.util.concurrent.Semaphore;

import org.junit.After;
import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.api.UserRequests;
import app.dialog2.UserInfoCompleteDialog;
import app.download2.StaticResourceManager;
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

        // The new user is asked once on home for his name and sex.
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

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void aSplashAdCountsDownAndItsSkipAndLinkGoOn() throws Exception {
        driver.startBackend();
        String page = BackendStandIn.baseUrl() + "api/week_star_full";
        AppStart.toHome(driver, "13800000004").onBackPressed();
        driver.waitFor("nothing left after Back", () -> driver.current() == null);
        // An ad put out then is fetched by the next start, for the ones after it. (A first start
        // fetches on the bundled nav's placeholders, and again only when its retry comes.)
        BackendStandIn.store().setSplashAd(page);
        driver.launch();
        driver.waitForActivity(StartDriver.HOME).onBackPressed();
        driver.waitFor("nothing left after Back", () -> driver.current() == null);
        driver.waitFor("the ad kept", () -> adKept(page));

        // The next start shows it counting down; 跳过 goes on to home at once.
        driver.launch();
        TextView skip = driver.waitFor("the ad's countdown", () -> {
            TextView s = (TextView) driver.shownView(R.id.tv_skip);
            return s != null && s.getText().toString().matches("[34]S 跳过") ? s : null;
        });
        String first = skip.getText().toString();
        ImageView ad = driver.current().findViewById(R.id.iv_ad_pic);
        driver.waitFor("the countdown going down over the ad's picture", () -> ad.getDrawable() != null
                && ad.getDrawable().getIntrinsicHeight() > ad.getDrawable().getIntrinsicWidth()
                && !first.contentEquals(skip.getText()) && skip.getText().toString().matches("[23]S 跳过"));
        StartDriver.savePicture(driver.current(), new File("target/screens/splash-ad.png"));
        skip.performClick();
        driver.step();
        assertEquals(StartDriver.HOME, driver.current().getClass().getName());
        driver.current().onBackPressed();
        driver.waitFor("nothing left after Back", () -> driver.current() == null);

        // Then an ad without a link is put out: the start after next shows it. A tap on this
        // start's ad opens its link once home is reached.
        BackendStandIn.store().setSplashAd("");
        // The stand-in answers nothing till then, as a slow network: the splash shows the ad it
        // kept before this start's answer replaces it.
        synchronized (BackendStandIn.store()) {
            driver.launch();
            driver.waitFor("the ad", () -> driver.shownView(R.id.iv_ad_pic)).performClick();
        }
        Activity web = driver.waitForActivity("com.telvavan.yindui.main.activity.WebViewActivity");
        assertEquals(page, web.getIntent().getStringExtra("DATA_URL"));
        driver.waitFor("the ad without a link kept", () -> adKept(""));
        web.onBackPressed();
        driver.waitForActivity(StartDriver.HOME).onBackPressed();
        driver.waitFor("nothing left after Back", () -> driver.current() == null);

        // A tap on that one does nothing; its countdown goes on to home.
        driver.launch();
        driver.waitFor("the ad", () -> driver.shownView(R.id.iv_ad_pic)).performClick();
        driver.step();
        assertEquals(StartDriver.SPLASH, driver.current().getClass().getName());
        driver.waitForActivity(StartDriver.HOME);
    }

    /** Whether the phone keeps a splash ad with this link. */
    private static boolean adKept(String link) {
        BackgroundItemBean kept = StaticResourceManager.getInstance().getRoomBackground();
        return kept != null && kept.splashBackList != null && !kept.splashBackList.isEmpty()
                && kept.splashBackList.get(0) != null && link.equals(kept.splashBackList.get(0).linkUrl);
    }

    private static long profilePrompts() {
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof UserInfoCompleteDialog).count();
    }
}

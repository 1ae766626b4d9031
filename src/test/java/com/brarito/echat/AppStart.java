package com.brarito.echat;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import java.io.File;

import org.junit.After;
import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import backend.BackendStandIn;

/**
 * The app's start, run by the README's start command:
 * {@code mvn -B test -Dtest=AppStart -Dapp.start=true -Dsurefire.failIfNoSpecifiedTests=false}.
 * Boots the app from its manifest, starts the launcher (SplashActivity) and lets the app's own
 * navigation run: the consent dialog is confirmed, the config comes from the backend stand-in,
 * the phone login gets the stand-in's SMS code, and the home screen opens with the rooms that two
 * other users of the stand-in have open. A picture of that screen is saved to
 * target/screens/home.png (or -Dapp.start.png=FILE); -Dapp.start.log=true prints the app's log.
 * Without -Dapp.start it does nothing, so the default build skips it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class AppStart {

    /** A phone number as the login screen takes it (11 digits). */
    static final String PHONE = "13800000001";
    /** Rooms that other users of the stand-in have open, and their owners' phones. */
    static final String[][] ROOMS = {{"13900000001", "晚安电台"}, {"13900000002", "一起唱歌吧"}};

    private final StartDriver driver = new StartDriver();

    @BeforeClass
    public static void onlyWhenAskedFor() {
        Assume.assumeTrue("runs with -Dapp.start=true", Boolean.getBoolean("app.start"));
        Assume.assumeTrue("the start path is not in this build yet", StartDriver.appBuilt());
    }

    @After
    public void stopBackend() {
        driver.stopBackend();
    }

    @Test
    public void startToHome() throws Exception {
        if (Boolean.getBoolean("app.start.log")) {
            ShadowLog.stream = System.out;
        }
        driver.startBackend();
        for (String[] room : ROOMS) {
            driver.openRoomAs(room[0], room[1]);
        }
        Activity home = toHome(driver, PHONE);
        driver.waitFor("the rooms on the home screen", () -> {
            for (String[] room : ROOMS) {
                if (!StartDriver.showsText(home.getWindow().getDecorView(), room[1])) {
                    return false;
                }
            }
            return true;
        });
        File png = StartDriver.savePicture(home, new File(System.getProperty("app.start.png", "target/screens/home.png")));
        System.out.println("AppStart: " + home.getClass().getName() + " reached; picture saved to " + png.getAbsolutePath());
        assertTrue(png.length() > 0);
    }

    /**
     * From the launcher to the home screen: confirms the consent dialog, enters the phone number,
     * ticks the agreement, asks for a code, and enters the code the stand-in sent to that phone.
     */
    static Activity toHome(StartDriver driver, String phone) {
        driver.launch();
        driver.waitFor("the consent dialog", () -> driver.dialogView(R.id.id_tv_confirm)).performClick();
        driver.waitForActivity(StartDriver.LOGIN);
        driver.waitForNav();

        EditText phoneInput = (EditText) driver.waitFor("the phone field",
                () -> driver.shownView(R.id.id_et_input_phone_num));
        phoneInput.setText(phone);
        driver.waitFor("the agreement tick", () -> driver.shownView(R.id.iv_agree_select)).performClick();
        View getCode = driver.waitFor("the get-code button", () -> {
            View v = driver.shownView(R.id.tv_get_code);
            return v != null && v.isEnabled() ? v : null;
        });
        getCode.performClick();

        String code = driver.waitFor("the SMS code", () -> BackendStandIn.store().smsCodeSentTo(phone));
        ViewPager pager = (ViewPager) driver.waitFor("the code page", () -> {
            View v = driver.shownView(R.id.view_pager);
            return v instanceof ViewPager && ((ViewPager) v).getCurrentItem() == 1 ? v : null;
        });
        ((EditText) pager.findViewById(R.id.et_input_content)).setText(code);
        return driver.waitForActivity(StartDriver.HOME);
    }
}

package com.brarito.echat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import org.junit.After;
import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendStandIn;

/**
 * The start job: from the launcher through consent, config and phone login to the home screen,
 * run by the app's own code against the backend stand-in.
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
        driver.stopBackend();
    }

    @Test
    public void phoneLoginLeadsToTheHomeScreenOnItsFirstTab() throws Exception {
        driver.startBackend();
        Activity home = AppStart.toHome(driver, "13800000002");

        assertEquals(StartDriver.HOME, home.getClass().getName());
        assertEquals(0, home.getClass().getMethod("getCurrentTab").invoke(home));
        assertNotNull(BackendStandIn.store().smsCodeSentTo("13800000002"));
    }
}

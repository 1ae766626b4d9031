/*
 * Signs a user in against BackendStandIn with the same requests the app makes: host URL, SMS code,
 * third-party login and account creation. It then clears the session's first-recharge records,
 * broadcasts ACTION_DATE_CHANGED and waits for the records to come back. The test passes when
 * three tiers are loaded and recharge_3000's state is false. Reset stops the backend, empties
 * ConfigCache and clears the token and records, so the static session does not leak into other
 * tests.
 */
package com.telvavan.yindui.base.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.telvavan.yindui.base.db.bean.HostUrlBean;
import com.telvavan.yindui.login.bean.TokenBean;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.api.UserRequests;
import app.http.ConfigCache;
import app.http.HttpManagerTest;
import app.session.UserSession;
import backend.BackendStandIn;

/**
 * The date-change job: the receiver declared in the manifest reloads the first-recharge tiers from
 * the server a few seconds after the system says the date changed (for a session whose token the
 * common params carry), and posts the cross-day event.
 */
@RunWith(RobolectricTestRunner.class)
public class DateChangedReceiverTest {

    private static final String PHONE = "13800000029";

    @After
    public void reset() {
        BackendStandIn.stop();
        ConfigCache.clear();
        UserSession.getInstance().saveToken("");
        UserSession.getInstance().firstRechargeRecords = null;
    }

    @Test
    public void aNewDayReloadsTheFirstRechargeTiers() throws Exception {
        String nav = BackendStandIn.start();
        // The host's navs hold the request paths; ConfigCache must load them before any later
        // request can resolve its URL.
        HostUrlBean host = (HostUrlBean) HttpManagerTest.<HostUrlBean>call(o -> UserRequests.fetchHostUrl(nav, "", o));
        ConfigCache.loadParams(host.navs);
        HttpManagerTest.call(o -> UserRequests.sendMobileCode(PHONE, o));
        JSONObject login = new JSONObject().put("mobile", PHONE)
                .put("code", BackendStandIn.store().smsCodeSentTo(PHONE));
        TokenBean token = (TokenBean) HttpManagerTest.<TokenBean>call(o -> UserRequests.loginThirdParty(login.toString(), 7, o));
        // The saved token is what the common params carry, so the reload after the date change
        // runs for this user.
        UserSession.getInstance().saveToken(token.token);
        HttpManagerTest.call(UserRequests::createAccount);
        // Nulled after account creation, so that only the receiver's reload can make the records
        // non-null below.
        UserSession.getInstance().firstRechargeRecords = null;

        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_DATE_CHANGED));
        // The receiver waits a few seconds before reloading; idling five seconds of main-looper
        // time runs that delayed task.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // The request answers off the main thread, so the loop alternates idling the main looper,
        // where results land, with real sleeps, for at most 20 seconds of wall time before the
        // assertions run.
        long end = System.currentTimeMillis() + 20_000;
        while (UserSession.getInstance().firstRechargeRecords == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertEquals(3, UserSession.getInstance().firstRechargeRecords.size());
        assertFalse(UserSession.getInstance().findFirstRechargeRecord("recharge_3000").state);
    }
}

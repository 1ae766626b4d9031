/*
 * One test opens the auto-renewal PayDialog twice over a plain Activity, with Alipay registered as
 * an installed app. The open helper builds an anonymous PayDialog that records each success or
 * failure callback by name in told. waitFor polls the main looper until told holds the expected
 * count. Orders and coin balance are read back from BackendStandIn to check that Alipay made
 * exactly one order and WeChat none.
 */
package app.dialog3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.brarito.echat.R;
import com.telvavan.yindui.login.bean.User;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.presenter2.SignedInUser;
import backend.BackendStandIn;

/**
 * The auto-renewal pay sheet: the Alipay row makes an order and hands it to Alipay, which leaves
 * it unpaid, so the sheet hears of the failure and no coins come; the WeChat row, with WeChat not
 * installed, makes no order. Both rows close the sheet.
 */
@RunWith(RobolectricTestRunner.class)
public class PayDialogTest {

    private ActivityController<Activity> screen;
    /**
     * JUnit makes a new instance for each test, so this list starts empty; entry 0 comes from the
     * Alipay row and entry 1 from the WeChat row.
     */
    private final List<String> told = new ArrayList<>();

    @After
    public void signOut() {
        if (screen != null) screen.pause().stop().destroy();
        SignedInUser.signOut();
    }

    @Test
    public void bothRowsEndUnpaid() throws Exception {
        // The user's id is the key for the order and balance queries below.
        User user = SignedInUser.signIn("13800000091");
        screen = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = screen.get();
        // Alipay, an outside app, stands installed: it answers the alipays: scheme.
        ComponentName alipay = new ComponentName("com.eg.android.AlipayGphone", "Main");
        IntentFilter scheme = new IntentFilter(Intent.ACTION_VIEW);
        scheme.addDataScheme("alipays");
        scheme.addCategory(Intent.CATEGORY_DEFAULT);
        // The component is registered first so that the alipays filter has an activity to attach
        // to.
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(alipay);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(alipay, scheme);

        PayDialog sheet = open(activity);
        sheet.findViewById(R.id.rl_ali_pay).performClick();
        // The Alipay result arrives asynchronously, so the test waits for the first recorded
        // callback before checking anything.
        waitFor(1);
        assertEquals("showSaveFailure", told.get(0));
        assertFalse(sheet.isShowing());
        List<String> orders = BackendStandIn.store().ordersOf(user.userId);
        assertEquals(1, orders.size());
        // Id 100 is the balance checked as coins; it stays 0 because the single order was never
        // paid.
        assertEquals(0, BackendStandIn.store().balanceOf(user.userId, 100));

        // A fresh sheet is opened because the first one closed; told keeps its first entry, so the
        // wait is for a count of 2.
        sheet = open(activity);
        sheet.findViewById(R.id.rl_we_chat).performClick();
        waitFor(2);
        assertEquals("showSaveFailure", told.get(1)); // the presenter's error path of the WeChat row
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the closing slide
        assertFalse(sheet.isShowing());
        // The count is still 1, so the WeChat row added no order.
        assertEquals(1, BackendStandIn.store().ordersOf(user.userId).size());
    }

    /**
     * The overrides record each callback in order and replace whatever PayDialog does there; the
     * looper is idled after show so the sheet's views are in place before a row is clicked.
     */
    private PayDialog open(Activity activity) {
        PayDialog sheet = new PayDialog(activity) {
            @Override
            public void showSaveFailure() {
                told.add("showSaveFailure");
            }

            @Override
            public void showSaveSuccess() {
                told.add("showSaveSuccess");
            }
        };
        sheet.show();
        shadowOf(Looper.getMainLooper()).idle();
        return sheet;
    }

    /**
     * Each round advances the main looper 10 ms and sleeps 10 ms, for up to 20 seconds of wall
     * time. The final equality also fails when extra callbacks arrived, for example 2 recorded
     * when 1 was expected.
     */
    private void waitFor(int count) throws Exception {
        long end = System.currentTimeMillis() + 20_000;
        while (told.size() < count && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertEquals(count, told.size());
    }
}

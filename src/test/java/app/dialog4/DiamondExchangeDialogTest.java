/*
 * Two tests open DiamondExchangeDialog.showExchangeDialog over a plain Activity. In the first, the
 * user is credited 30 under id 101 and types 20; after the exchange, ExchangeSuccessDialog shows
 * 10 left with four labelled figures, and BackendStandIn shows 10 left under 101 and some coins
 * under 100. In the second, a user with nothing credited types an amount, and the field is cleared
 * while the sheet stays open. waitUntil polls the main looper because balances and results arrive
 * asynchronously.
 */
package app.dialog4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brarito.echat.R;
import com.telvavan.yindui.login.bean.User;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.presenter2.SignedInUser;
import backend.BackendStandIn;

/**
 * Diamond exchange: the sheet shows the diamonds held; exchanging 20 of them takes them on the
 * server, brings coins, and the success dialog shows the diamonds left, each figure with its word.
 */
@RunWith(RobolectricTestRunner.class)
public class DiamondExchangeDialogTest {

    private ActivityController<Activity> screen;

    @After
    public void signOut() {
        if (screen != null) screen.pause().stop().destroy();
        SignedInUser.signOut();
    }

    @Test
    public void exchangingDiamondsBringsCoins() throws Exception {
        User user = SignedInUser.signIn("13800000094");
        // Id 101 is the balance this test treats as diamonds, and id 100 is the one it treats as
        // coins later.
        BackendStandIn.store().credit(user.userId, 101, 30);
        screen = Robolectric.buildActivity(Activity.class).setup();

        // No activity is passed in; the sheet shows over the screen set up just before.
        DiamondExchangeDialog.showExchangeDialog();
        Dialog sheet = ShadowDialog.getLatestDialog();
        TextView held = sheet.findViewById(R.id.tv_paw_balance);
        // The held balance loads asynchronously, so the test waits for 30 before typing an amount.
        waitUntil(() -> held.getText().toString().equals("30"));
        ((EditText) sheet.findViewById(R.id.et_exchange_chili_num)).setText("20");
        sheet.findViewById(R.id.bt_exchange).performClick();
        // The exchange is done once a success dialog replaces the sheet as the latest dialog.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ExchangeSuccessDialog);

        Dialog done = ShadowDialog.getLatestDialog();
        // 30 held minus 20 exchanged leaves 10.
        assertEquals("10", ((TextView) done.findViewById(R.id.tv_diamond_balance_num)).getText().toString());
        // Each figure has its word beside it.
        ArrayList<View> words = new ArrayList<>();
        // findViewsWithText appends to the same list on each call, so four labels found once each
        // give 4; a label matched twice would push the count above 4.
        for (String word : new String[]{"获得金币", "消耗钻石", "钻石余额", "交易时间"}) {
            done.getWindow().getDecorView().findViewsWithText(words, word, View.FIND_VIEWS_WITH_TEXT);
        }
        assertEquals(4, words.size());
        // The server's balance under id 101 agrees with the 10 shown in the dialog.
        assertEquals(10, BackendStandIn.store().balanceOf(user.userId, 101));
        // The number of coins per diamond is not fixed here, so the test only checks that some
        // coins arrived.
        assertTrue(BackendStandIn.store().balanceOf(user.userId, 100) > 0);
    }

    @Test
    public void anAmountTypedWithNoDiamondsEmptiesTheField() throws Exception {
        SignedInUser.signIn("13800000095");
        screen = Robolectric.buildActivity(Activity.class).setup();

        DiamondExchangeDialog.showExchangeDialog();
        Dialog sheet = ShadowDialog.getLatestDialog();
        TextView held = sheet.findViewById(R.id.tv_paw_balance);
        // Waiting for 0 makes sure the loaded balance is in place before the amount is typed.
        waitUntil(() -> held.getText().toString().equals("0"));
        EditText amount = sheet.findViewById(R.id.et_exchange_chili_num);
        amount.setText("20");
        // The check runs right after setText with no looper idle, so the field must be emptied
        // while the text is being set.
        assertEquals("", amount.getText().toString());
        assertTrue(sheet.isShowing());
    }

    /**
     * The condition is checked once more after the loop, so a deadline reached with the condition
     * still false fails here.
     */
    private static void waitUntil(java.util.function.BooleanSupplier done) throws Exception {
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }
}

package com.telvavan.yindui.userCenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.brarito.echat.R;
import com.telvavan.yindui.login.bean.User;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.dialog3.ExchangeSuccessDialog;
import app.download2.StaticResourceManager;
import app.presenter2.SignedInUser;
import backend.BackendStandIn;

/**
 * The diamond exchange job: the wallet's coin row opens the exchange page; "exchange all" takes
 * the diamonds down to a multiple of ten and names the wealth it brings, the exchange brings coins
 * at the config's rate, the success dialog names each figure, and closing it closes the page.
 */
@RunWith(RobolectricTestRunner.class)
public class ExchangeGoldTest {

    private ActivityController<MyWalletActivity> wallet;
    private ActivityController<ExchangeGoldActivity> screen;

    @After
    public void stop() {
        if (screen != null) screen.pause().stop().destroy();
        if (wallet != null) wallet.pause().stop().destroy();
        SignedInUser.signOut();
    }

    @Test
    public void exchangingAllDiamondsBringsCoins() throws Exception {
        User user = SignedInUser.signIn("13800000405");
        BackendStandIn.store().credit(user.userId, 101, 137);
        // The rate comes from the global config the app loads at start (10 diamonds and 10 coins a yuan).
        StaticResourceManager.getInstance().fetchResource("global");
        Waits.until("the global config", () -> StaticResourceManager.getInstance().getGlobal().conversion_proportion != null);
        wallet = Robolectric.buildActivity(MyWalletActivity.class).setup();
        Waits.until("the balance", () -> "137".contentEquals(wallet.get().viewDelegate.diamondBalance.getText()));
        wallet.get().viewDelegate.coinContainer.performClick();
        Intent next = shadowOf(wallet.get()).getNextStartedActivity();
        screen = Robolectric.buildActivity(ExchangeGoldActivity.class, next).setup();
        ExchangeGoldActivity page = screen.get();
        View root = page.getWindow().getDecorView();

        Waits.until("the diamonds", () -> "137".contentEquals(page.viewDelegate.tvPawBalance.getText()));
        Waits.tap(root, page.getString(R.string.ui_exchange_all));
        assertEquals("130", page.viewDelegate.tvCanGetGoldNum.getText().toString());
        assertTrue(Waits.shows(root, "可得财富值"));
        Waits.tap(root, page.getString(R.string.ui_exchange_button));
        Waits.until("the success dialog", () -> ShadowDialog.getLatestDialog() instanceof ExchangeSuccessDialog);
        assertEquals(7, BackendStandIn.store().balanceOf(user.userId, 101));
        assertEquals(130, BackendStandIn.store().balanceOf(user.userId, 100));
        // Each figure of the result has its word beside it.
        for (String word : new String[]{"获得金币", "消耗钻石", "钻石余额", "交易时间"}) {
            assertTrue(word, Waits.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), word));
        }
        Waits.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), page.getString(R.string.ok));
        Waits.until("the page closed", page::isFinishing);
    }
}

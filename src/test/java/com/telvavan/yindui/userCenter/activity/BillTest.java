package com.telvavan.yindui.userCenter.activity;

import static app.presenter2.SignedInUser.await;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.telvavan.yindui.login.bean.User;
import com.telvavan.yindui.userCenter.bean.PayOrderBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.api.UserApi;
import app.presenter2.SignedInUser;
import backend.BackendStandIn;

/** The bills job: a paid recharge shows on the recharge tab of the bills page with its coins. */
@RunWith(RobolectricTestRunner.class)
public class BillTest {

    private ActivityController<BillActivity> screen;

    @After
    public void stop() {
        if (screen != null) screen.pause().stop().destroy();
        SignedInUser.signOut();
    }

    @Test
    public void aPaidRechargeIsListed() throws Exception {
        User user = SignedInUser.signIn("13800000402");
        PayOrderBean order = await(o -> UserApi.createRecharge(3, 1, "2", o));
        assertTrue(BackendStandIn.store().markPaid(order.getOut_trade_no()));

        screen = Robolectric.buildActivity(BillActivity.class).setup();
        View root = screen.get().getWindow().getDecorView();
        Waits.until("the recharge row", () -> Waits.shows(root, "充值30") && Waits.shows(root, "+330"));
    }
}

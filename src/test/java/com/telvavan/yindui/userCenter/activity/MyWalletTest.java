package com.telvavan.yindui.userCenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import com.brarito.echat.R;
import com.brarito.echat.StartDriver;
import com.telvavan.yindui.login.bean.User;
import com.telvavan.yindui.userCenter.bean.PayOrderBean;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.api.UserApi;
import app.download2.StaticResourceManager;
import app.presenter2.SignedInUser;
import backend.BackendStandIn;
import data.DatabaseManager;

/**
 * The wallet job: the page lists the server's recharge tiers and shows the balance; a tier paid
 * with Alipay (after the child-pay notice) makes one order, which Alipay leaves unpaid, so the
 * page shows Alipay's failure and no coins come. The pay type chosen at start is the one of the
 * user's last order.
 */
@RunWith(RobolectricTestRunner.class)
public class MyWalletTest {

    private ActivityController<MyWalletActivity> screen;

    @After
    public void stop() {
        if (screen != null) screen.pause().stop().destroy();
        SignedInUser.signOut();
    }

    @Test
    public void anAlipayRechargeStaysUnpaid() throws Exception {
        User user = SignedInUser.signIn("13800000401");
        BackendStandIn.store().credit(user.userId, 100, 25);
        screen = Robolectric.buildActivity(MyWalletActivity.class).setup();
        MyWalletActivity page = screen.get();
        // Alipay, an outside app, stands installed: it answers the alipays: scheme.
        ComponentName alipay = new ComponentName("com.eg.android.AlipayGphone", "Main");
        IntentFilter scheme = new IntentFilter(Intent.ACTION_VIEW);
        scheme.addDataScheme("alipays");
        scheme.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(page.getPackageManager()).addActivityIfNotPresent(alipay);
        shadowOf(page.getPackageManager()).addIntentFilterForActivity(alipay, scheme);

        View root = page.getWindow().getDecorView();
        Waits.until("the balance and the tiers", () -> "25".contentEquals(page.viewDelegate.coinBalance.getText())
                && Waits.shows(root, "300 + 30"));
        // The pay choices carry their words, Alipay the one chosen before any order.
        assertNotNull(page.viewDelegate.alipayIcon.getDrawable());
        assertNotNull(page.viewDelegate.weChatIcon.getDrawable());
        assertTrue(page.viewDelegate.alipaySelect.isSelected());
        page.viewDelegate.recyclerView.getChildAt(0).findViewById(R.id.tv_price).performClick();
        Waits.until("the child-pay notice", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_know) != null);
        Waits.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), page.getString(R.string.i_know));

        // Alipay's answer (cancelled, failed or "too quick") is shown as its failure text.
        List<String> failures = Arrays.asList(page.getString(R.string.text_recharge_failed),
                page.getString(R.string.text_recharge_cancel), page.getString(R.string.recharge_work_quick_desc));
        Waits.until("the failure", () -> failures.contains(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, BackendStandIn.store().ordersOf(user.userId).size());
        assertEquals(25, BackendStandIn.store().balanceOf(user.userId, 100));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void thePayChoicesShowTheirTags() throws Exception {
        SignedInUser.signIn("13800000405");
        // What the app loads at start: the tags of each pay platform (recharge_platform_config).
        StaticResourceManager.getInstance().fetchResource("recharge_platform_config");
        Waits.until("the tags kept", () -> !DatabaseManager.getInstance().getDaoSession()
                .getRechargePlatformBeanItemDao().loadAll().isEmpty());
        screen = Robolectric.buildActivity(MyWalletActivity.class).setup();
        MyWalletActivity page = screen.get();
        Waits.until("the tags", () -> Waits.shows(page.viewDelegate.weixinTags, "推荐")
                && Waits.shows(page.viewDelegate.aliTags, "大额"));
        StartDriver.savePicture(page, new File("target/screens/wallet-pay-tags.png"));
    }

    @Test
    public void theLastOrdersPayTypeIsChosen() throws Exception {
        SignedInUser.signIn("13800000404");
        SignedInUser.<PayOrderBean>await(o -> UserApi.createRecharge(2, 1, "2", o));
        screen = Robolectric.buildActivity(MyWalletActivity.class).setup();
        MyWalletActivity page = screen.get();
        Waits.until("WeChat chosen", () -> page.viewDelegate.weChatSelect.isSelected());
        assertFalse(page.viewDelegate.alipaySelect.isSelected());
    }
}

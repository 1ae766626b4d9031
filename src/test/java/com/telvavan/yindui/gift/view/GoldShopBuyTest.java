package com.telvavan.yindui.gift.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.android.material.tabs.TabLayout;
import com.telvavan.yindui.R;
import com.telvavan.yindui.login.bean.User;
import com.telvavan.yindui.shop.activity.ShopHomeActivity;
import com.telvavan.yindui.userCenter.bean.PayOrderBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.api.GoodsApi;
import app.api.UserApi;
import app.download2.GoodsDataManager;
import app.download2.StaticResourceManager;
import app.manager.GoldShopManager;
import app.manager.GoodsManager;
import app.manager.GoodsLoad;
import app.presenter2.SignedInUser;
import app.ui.dialog.ConfirmDialog2;
import backend.BackendStandIn;
import app.manager.OwnRoom;

/**
 * The gift panel's gold shop (its box tab, fed by the static resource gold_shop): with too few
 * coins the buy opens the recharge dialog and buys nothing; with enough, the box is bought for its
 * coin price and arrives in the package.
 */
@RunWith(RobolectricTestRunner.class)
public class GoldShopBuyTest {

    @After
    public void tearDown() {
        GoodsDataManager.getInstance().setGoodsNums(null);
        SignedInUser.signOut();
    }

    @Test
    public void aBoxIsBoughtWithCoinsOnlyWhenTheyCoverItsPrice() throws Exception {
        User me = SignedInUser.signIn("13800000171");
        StaticResourceManager.getInstance().fetchResource("goods");
        StaticResourceManager.getInstance().fetchResource("gold_shop");
        GoodsLoad.until(() -> GoodsManager.getInstance().findGoodsById(4001) != null
                && StaticResourceManager.getInstance().getGoldShopItem(4001) != null);
        GoldShopManager.getInstance().loadItems();
        OwnRoom.runUntil(() -> !GoldShopManager.getInstance().getItemList().isEmpty());

        Activity activity = Robolectric.buildActivity(ShopHomeActivity.class).setup().get();
        GiftPanelView panel = new GiftPanelView(activity);
        TabLayout tabs = panel.findViewById(R.id.tab_title);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (Integer.valueOf(10022).equals(tabs.getTabAt(i).getTag())) tabs.getTabAt(i).select();
        }

        // No coins yet: the panel's balance gate sends the user to recharge.
        panel.findViewById(R.id.tv_send).performClick();
        idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ConfirmDialog2);
        assertTrue(boxes().isEmpty());

        PayOrderBean order = SignedInUser.await(o -> UserApi.createRecharge(1, 1, "2", o));
        assertTrue(BackendStandIn.store().markPaid(order.getOut_trade_no()));
        int coins = BackendStandIn.store().balanceOf(me.userId, 100);
        GoodsDataManager.getInstance().loadGoodsNums();
        OwnRoom.runUntil(() -> GoodsDataManager.getInstance().getGoods100Count() == coins);
        // The send button lets one click a second through (ClickUtils).
        Thread.sleep(1000);
        panel.findViewById(R.id.tv_send).performClick();
        OwnRoom.runUntil(() -> GoodsDataManager.getInstance().getGoods100Count() == coins - 100);
        assertEquals(coins - 100, BackendStandIn.store().balanceOf(me.userId, 100));
        assertEquals(1, boxes().size());
    }

    /** The user's treasure boxes, as the package call lists them. */
    private static List<?> boxes() throws Exception {
        @SuppressWarnings("rawtypes")
        HashMap types = SignedInUser.await(o -> GoodsApi.getGoodsTypes("14", 0, false, o));
        return (List<?>) ((Map<?, ?>) types).get("14");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

}

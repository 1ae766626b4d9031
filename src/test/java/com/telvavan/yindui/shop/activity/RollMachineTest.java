package com.telvavan.yindui.shop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvavan.yindui.R;
import com.telvavan.yindui.base.db.bean.HostUrlBean;
import com.telvavan.yindui.base.recyclerView.EasyRecyclerAndHolderView;
import com.telvavan.yindui.login.bean.TokenBean;
import com.telvavan.yindui.login.bean.User;
import com.telvavan.yindui.shop.bean.RollResultBean;
import app.manager.GoodsPicture;
import com.telvavan.yindui.userCenter.activity.Waits;
import com.telvavan.yindui.userCenter.bean.GoodsNumInfoBean;
import com.telvavan.yindui.userCenter.bean.PayOrderBean;

import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import com.google.android.material.tabs.TabLayout;
import com.brarito.echat.StartDriver;

import app.api.UserApi;
import app.api.UserRequests;
import app.decompose.LuckDrawResultDialog;
import app.decompose.TipDialog;
import app.download2.StaticResourceManager;
import app.manager.GoodsLoad;
import app.manager.GoodsManager;
import app.download2.GoodsDataManager;
import app.http.ConfigCache;
import app.session.UserSession;
import backend.BackendStandIn;
import app.manager.OwnRoom;
import app.presenter2.SignedInUser;

/**
 * The egg machine job: the screen shows the server's price of one draw, and a tap on the one-draw
 * button draws on the server, paid in coins, and the app keeps the coin balance the server gives.
 */
@RunWith(RobolectricTestRunner.class)
public class RollMachineTest {

    private static final String PHONE = "13800000072";

    /**
     * Set by each test; tearDown destroys it only when it is non-null.
     */
    private ActivityController<RollMachineActivity> controller;

    /**
     * The steps run in this order: destroy the activity, clear the singleton's coin count, then
     * stop the server the activity may still be calling.
     */
    @After
    public void tearDown() {
        if (controller != null) controller.pause().stop().destroy();
        // GoodsDataManager outlives a test, so a stale count could satisfy a later test's wait on
        // getGoods100Count before its own load arrives.
        GoodsDataManager.getInstance().setGoods100Count(0);
        BackendStandIn.stop();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void oneDrawIsPaidInCoins() throws Exception {
        // start returns the navigation address. The host config fetched from it fills
        // ConfigCache's params, which every later request needs, so this has to come before
        // sendMobileCode.
        String nav = BackendStandIn.start();
        HostUrlBean host = SignedInUser.await(o -> UserRequests.fetchHostUrl(nav, "", o));
        ConfigCache.loadParams(host.navs);
        SignedInUser.await(o -> UserRequests.sendMobileCode(PHONE, o));
        JSONObject login = new JSONObject().put("mobile", PHONE).put("code", BackendStandIn.store().smsCodeSentTo(PHONE));
        TokenBean token = SignedInUser.await(o -> UserRequests.loginThirdParty(login.toString(), 7, o));
        // The token must be set before skipUserAttributes and fetchSelfUser, since both are
        // signed-in calls.
        UserSession.getInstance().setToken(token.token);
        SignedInUser.await(o -> UserRequests.skipUserAttributes(o));
        Object self = SignedInUser.await(o -> UserRequests.fetchSelfUser(o));
        // fetchSelfUser answers with a raw map here, so userId is read as a Number.
        int userId = ((Number) ((Map<?, ?>) self).get("userId")).intValue();
        // A recharge order is marked paid on the server, and the resulting balance is read from
        // the store rather than assumed.
        PayOrderBean order = SignedInUser.await(o -> UserApi.createRecharge(1, 1, "2", o));
        assertTrue(BackendStandIn.store().markPaid(order.getOut_trade_no()));
        int coins = BackendStandIn.store().balanceOf(userId, 100);
        GoodsDataManager.getInstance().loadGoodsNums();
        // The test waits until the app's count equals the server's, so the later wait for a change
        // can only end on the draw's own update.
        OwnRoom.runUntil(() -> GoodsDataManager.getInstance().getGoods100Count() == coins);

        controller = Robolectric.buildActivity(RollMachineActivity.class).setup();
        RollMachineActivity activity = controller.get();
        TextView price = activity.findViewById(R.id.tv_roll_one_num);
        // The price text comes from the server's answer, so the test polls until it reads 20.
        OwnRoom.runUntil(() -> "20".equals(price.getText().toString()));

        activity.findViewById(R.id.iv_roll_one).performClick();
        // This wait ends on any change to the count; the exact amount is asserted below.
        OwnRoom.runUntil(() -> GoodsDataManager.getInstance().getGoods100Count() != coins);

        // Both sides must drop by exactly the shown price of 20. For example, a balance of 100
        // would become 80.
        assertEquals(coins - 20, BackendStandIn.store().balanceOf(userId, 100));
        assertEquals(coins - 20, GoodsDataManager.getInstance().getGoods100Count());
        // A tap on the playing draw shows the prize, in its own picture.
        OwnRoom.runUntil(() -> {
            // The click is repeated on every round of the poll until the latest dialog is the
            // result dialog.
            activity.findViewById(R.id.svga_roll_play_one).performClick();
            return ShadowDialog.getLatestDialog() instanceof LuckDrawResultDialog;
        });
        Dialog result = ShadowDialog.getLatestDialog();
        // The prize is the goodsId of the first entry in the dialog's list; the picture check
        // below needs that id.
        int won = ((RollResultBean.LuckListBean) ((EasyRecyclerAndHolderView) result.findViewById(R.id.recycler_view)).getList().get(0)).getGoodsId();
        OwnRoom.runUntil(() -> GoodsPicture.shows(result.findViewById(R.id.iv_pic), won));
    }

    /** A draw paid in coins shows its prize also when the tickets and prices failed to load. */
    @Test
    public void aDrawShowsItsPrizeWhenThePricesFailedToLoad() throws Exception {
        User me = SignedInUser.signIn("13800000744");
        // These coins pay for the draw, because no price is loaded in this test.
        BackendStandIn.store().credit(me.userId, 100, 100);
        // An address the server does not serve: the tickets and prices are answered an error.
        ConfigCache.params.put("luck_times", ConfigCache.getParam("luck_times") + "_gone");
        // The altered param is in place before setup, so the page's loading reads the changed
        // address.
        controller = Robolectric.buildActivity(RollMachineActivity.class).setup();
        RollMachineActivity activity = controller.get();
        // Unlike the first test, nothing waits for a price; the draw is tapped straight after
        // setup.
        activity.findViewById(R.id.iv_roll_one).performClick();
        OwnRoom.runUntil(() -> {
            activity.findViewById(R.id.svga_roll_play_one).performClick();
            return ShadowDialog.getLatestDialog() instanceof LuckDrawResultDialog;
        });
    }

    /**
     * The egg machine's prize preview lists, on its bubble, label and door tabs, the prizes of each
     * type its draw gives, each with its picture (the door with its name).
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void thePrizePreviewListsTheBubbleLabelAndDoorTheDrawGives() throws Exception {
        SignedInUser.signIn("13800000743");
        controller = Robolectric.buildActivity(RollMachineActivity.class).setup();
        controller.get().findViewById(R.id.ll_prize_preview).performClick();
        ActivityController<RollPrizePreviewActivity> preview = Robolectric.buildActivity(RollPrizePreviewActivity.class,
                org.robolectric.Shadows.shadowOf(controller.get()).getNextStartedActivity()).setup();
        View root = preview.get().getWindow().getDecorView();
        TabLayout tabs = preview.get().findViewById(R.id.tabLayout);
        ShopHomeTest.select(tabs, 1);
        OwnRoom.runUntil(() -> GoodsPicture.shows(ShopHomeTest.icon(root, "梦幻气泡"), 2103));
        // A phone's next frame ends the pager's scroll on the chosen page, and the underline's with it.
        preview.get().findViewById(R.id.view_pager).computeScroll();
        StartDriver.savePicture(preview.get(), new java.io.File("target/screens/egg-preview-bubbles.png"));
        ShopHomeTest.select(tabs, 2);
        OwnRoom.runUntil(() -> GoodsPicture.shows(ShopHomeTest.icon(root, "萌新标签"), 2203));
        ShopHomeTest.select(tabs, 3);
        // The door page's one row, with its picture and its name.
        androidx.viewpager.widget.ViewPager pages = preview.get().findViewById(R.id.view_pager);
        // getItem(3) is the door page's fragment. find returns the first RecyclerView inside it,
        // and its child at index 1 is the door row.
        View doors = ((androidx.fragment.app.FragmentStatePagerAdapter) pages.getAdapter()).getItem(3).getView();
        OwnRoom.runUntil(() -> PackageWearTest.find(doors).getChildCount() == 2
                && GoodsPicture.shows(PackageWearTest.find(doors).getChildAt(1).findViewById(R.id.iv_door_pic), 2302)
                && com.telvavan.yindui.userCenter.activity.Waits.shows(doors, "城堡房门"));
        // The chosen tab's underline, in the accent colour.
        pages.computeScroll();
        // The tab bar is drawn into a bitmap. The pixel on its last row at the centre of tab 3
        // must be the accent colour, which shows the underline is under that tab.
        android.graphics.Bitmap bar = android.graphics.Bitmap.createBitmap(tabs.getWidth(), tabs.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        tabs.draw(new android.graphics.Canvas(bar));
        assertEquals(preview.get().getColor(R.color.ui_accent), bar.getPixel((int) ((com.telvavan.yindui.common.views.tabLayout.CustomTabLayout) tabs).getTabCenter(3), tabs.getHeight() - 1));
        StartDriver.savePicture(preview.get(), new java.io.File("target/screens/egg-preview-doors.png"));
        preview.pause().stop().destroy();
    }

    /**
     * A bubble, label or door won in the egg machine comes into the package not used yet: its tab
     * lists it under 未使用, and its 分解 there turns one into its fragments.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aGoodsWonIsUnusedInThePackageAndIsDecomposed() throws Exception {
        User me = SignedInUser.signIn("13800000749");
        // 19000 coins cover many ten-draws. The app's copy is set from the server before the page
        // opens, so the page starts from the real balance.
        BackendStandIn.store().credit(me.userId, 100, 19000);
        GoodsDataManager.getInstance().setGoodsNums(SignedInUser.<List<GoodsNumInfoBean>>await(UserApi::getGoodsBalance));
        // The goods, which the app loads at its start.
        StaticResourceManager.getInstance().fetchResource("goods");
        // The goods list must be loaded locally before the package page can resolve a won label.
        GoodsLoad.until(() -> GoodsManager.getInstance().getGoodsByTypeAndId(7, 2203) != null);
        controller = Robolectric.buildActivity(RollMachineActivity.class).setup();
        RollMachineActivity activity = controller.get();
        OwnRoom.runUntil(() -> "20".equals(((TextView) activity.findViewById(R.id.tv_roll_one_num)).getText().toString()));
        // Ten draws (a tap a second) till they give a bubble, a label or a door.
        RollResultBean.LuckListBean goods = null;
        // The loop draws ten at a time until a round holds a prize whose type is not 2. If one
        // round holds several, the last one in the list is kept.
        while (goods == null) {
            // Waiting 1100 ms keeps each tap more than a second after the one before.
            Thread.sleep(1100);
            activity.findViewById(R.id.iv_roll_ten).performClick();
            OwnRoom.runUntil(() -> {
                activity.findViewById(R.id.svga_roll_play_ten).performClick();
                // isShowing is checked because the previous round's dismissed dialog would still
                // be the latest dialog.
                return ShadowDialog.getLatestDialog() instanceof LuckDrawResultDialog && ShadowDialog.getLatestDialog().isShowing();
            });
            Dialog result = ShadowDialog.getLatestDialog();
            for (Object won : ((EasyRecyclerAndHolderView) result.findViewById(R.id.recycler_view)).getList()) {
                if (((RollResultBean.LuckListBean) won).getGoodsType() != 2) goods = (RollResultBean.LuckListBean) won;
            }
            result.dismiss();
        }
        String name = goods.getName();
        // Type 6 goes to tab 1 and type 7 to tab 2; any other type goes to tab 3. For example, a
        // type-7 label opens tab 2.
        int tab = goods.getGoodsType() == 6 ? 1 : goods.getGoodsType() == 7 ? 2 : 3;
        // pack is local, not the controller field, so the test must destroy it itself at the end.
        ActivityController<MyShopPackageActivity> pack = Robolectric.buildActivity(MyShopPackageActivity.class).setup();
        ShopHomeTest.select(pack.get().findViewById(R.id.tabLayout), tab);
        RecyclerView list = PackageWearTest.find(MyShopPackageActivity.getFragments(pack.get())[tab].getView());
        // Its tab lists it (a row after its header) under 未使用.
        OwnRoom.runUntil(() -> list.getChildCount() == 2);
        assertEquals("未使用", ((TextView) list.getChildAt(0).findViewById(R.id.tv_level_desc)).getText().toString());
        list.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        StartDriver.savePicture(pack.get(), new java.io.File("target/screens/package-egg-prize-unused.png"));
        // Chosen, its 分解 turns one into its fragments.
        View decompose = pack.get().findViewById(R.id.tv_decompose);
        assertTrue(decompose.isShown());
        decompose.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // This confirms the decompose dialog; the server's answer then brings up a TipDialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.id_tv_confirm).performClick();
        OwnRoom.runUntil(() -> ShadowDialog.getLatestDialog() instanceof TipDialog);
        // The expected fragment count is 60 for goods 2302 and 30 for any other. It is checked in
        // the dialog's text and in the server's type-106 balance.
        int shards = goods.getGoodsId() == 2302 ? 60 : 30;
        assertEquals(name, ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_id_name)).getText().toString());
        assertEquals(String.valueOf(shards), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_decompose_num)).getText().toString());
        assertEquals(shards, BackendStandIn.store().balanceOf(me.userId, 106));
        View tip = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The tip dialog is drawn off-screen into a bitmap and written out as a PNG.
        Bitmap shown = Bitmap.createBitmap(tip.getWidth(), tip.getHeight(), Bitmap.Config.ARGB_8888);
        tip.draw(new Canvas(shown));
        try (FileOutputStream out = new FileOutputStream("target/screens/package-egg-prize-decomposed.png")) {
            shown.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        pack.pause().stop().destroy();
    }

}

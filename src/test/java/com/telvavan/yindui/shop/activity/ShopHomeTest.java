package com.telvavan.yindui.shop.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;

import com.brarito.echat.R;
import com.google.android.material.tabs.TabLayout;
import com.telvavan.yindui.base.db.bean.HostUrlBean;
import com.telvavan.yindui.login.bean.TokenBean;
import app.manager.GoodsPicture;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentLinkedDeque;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowDialog;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import app.api.UserRequests;
import app.download2.StaticResourceManager;
import data.DatabaseManager;
import app.http.ConfigCache;
import app.manager.LabelManager;
import app.session.UserSession;
import backend.BackendStandIn;
import app.manager.OwnRoom;
import app.presenter2.SignedInUser;
import app.api.GoodsApi;
import app.download2.GoodsDataManager;
import app.ui.dialog.ConfirmDialog2;
import com.brarito.echat.StartDriver;
import com.telvavan.yindui.login.bean.User;
import androidx.recyclerview.widget.RecyclerView;
import app.manager.GoodsLoad;
import app.manager.GoodsManager;
import java.io.File;

/**
 * The shop home job: its headgear tab lists the headgear the server's shop sells, with no empty
 * notice over it; a headgear tapped is previewed on one's picture in the header.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopHomeTest {

    private static final String PHONE = "13800000073";

    private ActivityController<ShopHomeActivity> controller;

    @After
    public void tearDown() {
        if (controller != null) controller.pause().stop().destroy();
        RxJavaPlugins.reset();
        SignedInUser.signOut();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theHeadgearTabListsTheShopsHeadgear() throws Exception {
        String nav = BackendStandIn.start();
        HostUrlBean host = SignedInUser.await(o -> UserRequests.fetchHostUrl(nav, "", o));
        ConfigCache.loadParams(host.navs);
        SignedInUser.await(o -> UserRequests.sendMobileCode(PHONE, o));
        JSONObject login = new JSONObject().put("mobile", PHONE).put("code", BackendStandIn.store().smsCodeSentTo(PHONE));
        TokenBean token = SignedInUser.await(o -> UserRequests.loginThirdParty(login.toString(), 7, o));
        UserSession.getInstance().setToken(token.token);
        SignedInUser.await(o -> UserRequests.skipUserAttributes(o));
        // The labels, as the app's start loads them, looked up once stored. The load's io work runs on
        // this thread, in order: on another, the app's load of the stored labels (which empties the
        // map first) could come after this lookup's own load and empty it again.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        StaticResourceManager.getInstance().fetchResource("label");
        RxJavaPlugins.setIoSchedulerHandler(null);
        OwnRoom.runUntil(() -> !DatabaseManager.getInstance().getDaoSession().getLabelItemBeanDao().loadAll().isEmpty()
                && LabelManager.getInstance().getLabel("2") != null);

        // The server answers in the other order than asked: the page's goods come before its
        // capsule prizes (none of headgear), which must not lay the empty notice over the goods.
        ConcurrentLinkedDeque<Runnable> asks = new ConcurrentLinkedDeque<>();
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.from(asks::push));
        controller = Robolectric.buildActivity(ShopHomeActivity.class).setup();
        View root = controller.get().getWindow().getDecorView();
        OwnRoom.runUntil(() -> {
            while (!asks.isEmpty()) asks.pop().run();
            return shows(root, "星光头饰") && shows(root, "皇冠头饰");
        });
        // The shop's bar, the tabs and the goods pages stand one under another; the goods are in
        // the pages.
        Rect bar = rect(controller.get().findViewById(R.id.shop_toolbar)), tabs = rect(controller.get().findViewById(R.id.tabLayout)),
                pages = rect(controller.get().findViewById(R.id.view_pager));
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, "星光头饰", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(bar + " " + tabs + " " + pages, bar.bottom <= tabs.top && tabs.height() > 0
                && tabs.bottom <= pages.top && pages.contains(rect(found.get(0))));
        found.clear();
        root.findViewsWithText(found, controller.get().getString(R.string.failed_empty_desc), View.FIND_VIEWS_WITH_TEXT);
        for (View empty : found) assertFalse(rect(empty) + " over " + pages, Rect.intersects(pages, rect(empty)));
        // 皇冠头饰's tile carries its label.
        found.clear();
        root.findViewsWithText(found, "皇冠头饰", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(((View) found.get(0).getParent().getParent()).findViewById(R.id.iv_goods_tag).isShown());
        // Each headgear's tile shows its own picture.
        View crown = ((View) found.get(0).getParent()).findViewById(R.id.iv_headgear_icon);
        found.clear();
        root.findViewsWithText(found, "星光头饰", View.FIND_VIEWS_WITH_TEXT);
        View star = ((View) found.get(0).getParent()).findViewById(R.id.iv_headgear_icon);
        OwnRoom.runUntil(() -> GoodsPicture.shows(star, 2001) && GoodsPicture.shows(crown, 2002));
    }

    /**
     * The bubble tab sells its bubbles for fragments: one dearer than the fragments held is refused
     * with the exchange-failed notice, a cheaper one is bought into the package. The bubble, label
     * and door tabs list the shop's goods and the egg machine's, each with its picture.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theBubbleTabSellsForFragmentsAndTheLabelAndDoorTabsListTheirs() throws Exception {
        User me = SignedInUser.signIn("13800000741");
        BackendStandIn.store().credit(me.userId, 106, 300);
        controller = Robolectric.buildActivity(ShopHomeActivity.class).setup();
        ShopHomeActivity shop = controller.get();
        View root = shop.getWindow().getDecorView();
        TabLayout tabs = shop.findViewById(R.id.tabLayout);
        select(tabs, 1);
        OwnRoom.runUntil(() -> GoodsDataManager.getInstance().getGoods106Count() == 300
                && GoodsPicture.shows(icon(root, "星空气泡"), 2102) && GoodsPicture.shows(icon(root, "粉色气泡"), 2101)
                && GoodsPicture.shows(icon(root, "梦幻气泡"), 2103));
        StartDriver.savePicture(shop, new java.io.File("target/screens/shop-bubbles.png"));

        // 星空气泡 costs 500 fragments, more than held: refused.
        tile(root, "星空气泡").findViewById(R.id.tv_exchange).performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        ConfirmDialog2 refused = (ConfirmDialog2) ShadowDialog.getLatestDialog();
        assertTrue(shows(refused.getWindow().getDecorView(), shop.getString(R.string.fragment_less_exchange_failed)));
        View notice = refused.getWindow().getDecorView();
        android.graphics.Bitmap drawn = android.graphics.Bitmap.createBitmap(notice.getWidth(), notice.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        notice.draw(new android.graphics.Canvas(drawn));
        new java.io.File("target/screens").mkdirs();
        try (java.io.OutputStream out = new java.io.FileOutputStream("target/screens/shop-bubble-refused.png")) {
            drawn.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        refused.dismiss();
        // 粉色气泡 costs 100: confirmed, it is bought.
        tile(root, "粉色气泡").findViewById(R.id.tv_exchange).performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        OwnRoom.runUntil(() -> GoodsDataManager.getInstance().getGoods106Count() == 200);
        @SuppressWarnings("rawtypes")
        java.util.HashMap held = SignedInUser.await(o -> GoodsApi.getGoodsTypes("6", 0, false, o));
        assertTrue(String.valueOf(held), ((java.util.List<?>) held.get("6")).stream()
                .anyMatch(g -> ((Number) ((java.util.Map<?, ?>) g).get("goodsId")).intValue() == 2101));

        select(tabs, 2);
        OwnRoom.runUntil(() -> GoodsPicture.shows(icon(root, "王者标签"), 2202) && GoodsPicture.shows(icon(root, "萌新标签"), 2203));
        StartDriver.savePicture(shop, new java.io.File("target/screens/shop-labels.png"));
        select(tabs, 3);
        OwnRoom.runUntil(() -> GoodsPicture.shows(door(root, "花园房门"), 2301));
        StartDriver.savePicture(shop, new java.io.File("target/screens/shop-doors.png"));
    }

    /** Taps the tab, and lets its page scroll in. */
    static void select(TabLayout tabs, int tab) {
        tabs.getTabAt(tab).select();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    /** The tile (or row) of the goods of this name in its page's list. */
    static View tile(View root, String name) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
        if (found.isEmpty()) return null;
        View v = found.get(0);
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
        return v;
    }

    static View door(View root, String name) {
        View tile = tile(root, name);
        return tile == null ? null : tile.findViewById(R.id.iv_door_pic);
    }

    static View icon(View root, String name) {
        View tile = tile(root, name);
        return tile == null ? null : tile.findViewById(R.id.iv_headgear_icon);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aHeadgearTileTappedPreviewsOnOnesPicture() throws Exception {
        SignedInUser.signIn("13800000173");
        // The goods, as the app's start loads them.
        StaticResourceManager.getInstance().fetchResource("goods");
        GoodsLoad.until(() -> GoodsManager.getInstance().getGoodsOfType3(2001) != null);
        controller = Robolectric.buildActivity(ShopHomeActivity.class).setup();
        View root = controller.get().getWindow().getDecorView();
        OwnRoom.runUntil(() -> shows(root, "星光头饰"));
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, "星光头饰", View.FIND_VIEWS_WITH_TEXT);
        View tile = found.get(0);
        while (!(tile.getParent() instanceof RecyclerView)) tile = (View) tile.getParent();
        tile.performClick();
        // The header's picture wears it.
        View headgear = controller.get().findViewById(R.id.iv_user_pic).findViewById(R.id.anim_view_headgear);
        OwnRoom.runUntil(() -> GoodsPicture.shows(headgear, 2001));
        StartDriver.savePicture(controller.get(), new File("target/screens/shop-headgear-preview.png"));
    }

    private static Rect rect(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight());
    }

    private static boolean shows(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

}

package com.telvavan.yindui.shop.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brarito.echat.R;
import com.telvavan.yindui.base.db.bean.HostUrlBean;
import com.telvavan.yindui.login.bean.TokenBean;
import app.manager.GoodsPicture;
import app.manager.GoodsLoad;
import app.manager.GoodsManager;
import com.brarito.echat.StartDriver;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentLinkedDeque;

import org.json.JSONObject;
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

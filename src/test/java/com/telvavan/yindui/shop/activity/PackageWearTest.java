package com.telvavan.yindui.shop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvavan.yindui.R;
import com.telvavan.yindui.base.db.bean.HostUrlBean;
import com.telvavan.yindui.lantaren.bean.RoomInfo;
import com.telvavan.yindui.login.bean.TokenBean;
import com.telvavan.yindui.login.bean.User;
import com.telvavan.yindui.userCenter.bean.GoodsNumInfoBean;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.robolectric.annotation.GraphicsMode;
import com.google.android.material.tabs.TabLayout;
import com.brarito.echat.StartDriver;
import app.download2.StaticResourceManager;
import app.manager.GoodsLoad;
import app.manager.GoodsManager;
import app.manager.GoodsPicture;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import app.api.GoodsApi;
import app.api.RoomApi;
import app.api.UserRequests;
import app.download2.StaticResourceManager;
import app.manager.GoodsManager;
import app.http.ConfigCache;
import app.session.UserSession;
import app.util3.JsonUtils;
import backend.BackendStandIn;
import com.brarito.echat.StartDriver;
import app.manager.OwnRoom;
import app.presenter2.SignedInUser;

/**
 * The my-package job: a bought headgear is listed on the headgear tab, also when the page's first
 * frame comes late (after the server could have answered), and choosing it and tapping wear puts
 * it in use on the server; the detail tells the chosen goods' description. A granted car sits in
 * the entry effects tab and, worn, is the car his account names.
 */
@RunWith(RobolectricTestRunner.class)
public class PackageWearTest {

    private static final String PHONE = "13800000074";

    private ActivityController<MyShopPackageActivity> controller;

    @After
    public void tearDown() {
        if (controller != null) controller.pause().stop().destroy();
        UserSession.getInstance().clearSession(false, true);
        BackendStandIn.stop();
    }

    @Test
    public void aChosenHeadgearIsWorn() throws Exception {
        String nav = BackendStandIn.start();
        HostUrlBean host = SignedInUser.await(o -> UserRequests.fetchHostUrl(nav, "", o));
        ConfigCache.loadParams(host.navs);
        SignedInUser.await(o -> UserRequests.sendMobileCode(PHONE, o));
        JSONObject login = new JSONObject().put("mobile", PHONE).put("code", BackendStandIn.store().smsCodeSentTo(PHONE));
        TokenBean token = SignedInUser.await(o -> UserRequests.loginThirdParty(login.toString(), 7, o));
        UserSession.getInstance().setToken(token.token);
        SignedInUser.await(o -> UserRequests.skipUserAttributes(o));
        Object self = SignedInUser.await(o -> UserRequests.fetchSelfUser(o));
        UserSession.getInstance().onLoginSuccess(JsonUtils.fromJson(JsonUtils.toJson(self), User.class));
        BackendStandIn.store().credit(UserSession.getInstance().getUser().userId, 106, 200);
        List<GoodsNumInfoBean> balances = SignedInUser.await(o -> GoodsApi.exchangeGoods(3001, 1, o));
        assertEquals(2, headgearState());
        // The goods, which the app loads at start.
        StaticResourceManager.getInstance().fetchResource("goods");
        OwnRoom.runUntil(() -> GoodsManager.getInstance().findGoodsById(2001) != null);

        // The page is made and its first frame drawn a second later, as on a slow phone.
        controller = Robolectric.buildActivity(MyShopPackageActivity.class).create();
        long frame = System.currentTimeMillis() + 1000;
        OwnRoom.runUntil(() -> System.currentTimeMillis() > frame);
        controller.start().postCreate(null).resume().visible();
        View root = controller.get().getWindow().getDecorView();
        ArrayList<View> found = new ArrayList<>();
        // The headgear tab lists it under its not-used-yet header; the row after the header is it.
        OwnRoom.runUntil(() -> {
            root.findViewsWithText(found, "未使用", View.FIND_VIEWS_WITH_TEXT);
            return !found.isEmpty();
        });
        View header = found.get(0);
        while (!(header.getParent() instanceof RecyclerView)) header = (View) header.getParent();
        RecyclerView list = (RecyclerView) header.getParent();
        list.getChildAt(list.indexOfChild(header) + 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The detail tells the chosen goods' description.
        assertEquals("星光头饰，价值200金币", ((TextView) controller.get().findViewById(R.id.tv_goods_desc)).getText().toString());
        controller.get().findViewById(R.id.tv_wear).performClick();

        OwnRoom.runUntil(() -> headgearState() == 1);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aGrantedCarSitsInTheEntryEffectsTabAndIsWorn() throws Exception {
        User me = SignedInUser.signIn("13800000747");
        BackendStandIn.store().grant(me.userId, 2401, 1);
        controller = Robolectric.buildActivity(MyShopPackageActivity.class).setup();
        View root = controller.get().getWindow().getDecorView();
        ArrayList<View> tabs = new ArrayList<>();
        root.findViewsWithText(tabs, "进场特效", View.FIND_VIEWS_WITH_TEXT);
        ((View) tabs.get(0).getParent()).performClick();
        // The car tab lists it under its not-used-yet header; the row after the header is it.
        ArrayList<View> found = new ArrayList<>();
        OwnRoom.runUntil(() -> {
            root.findViewsWithText(found, "白色跑车", View.FIND_VIEWS_WITH_TEXT);
            return !found.isEmpty() && found.get(0).isShown();
        });
        View row = found.get(0);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        StartDriver.savePicture(controller.get(), new File("target/screens/package-car-tab.png"));
        controller.get().findViewById(R.id.tv_wear).performClick();
        OwnRoom.runUntil(() -> UserSession.getInstance().getUser().carId == 2401);
        // The server has it worn: his account says so where the room's entry and seats read it.
        User self = JsonUtils.fromJson(JsonUtils.toJson(SignedInUser.await(o -> UserRequests.fetchSelfUser(o))), User.class);
        assertEquals(2401, self.carId);
    }

    /**
     * The package's bubble and label tabs list what is held, with their pictures; a label chosen
     * and worn is the one the user wears when signed in anew: the shop's header shows it by his name.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aWornLabelStaysByTheNameAfterANewSignIn() throws Exception {
        SignedInUser.signIn("13800000742");
        // The goods, which the app loads at its start.
        StaticResourceManager.getInstance().fetchResource("goods");
        GoodsLoad.until(() -> GoodsManager.getInstance().getGoodsByTypeAndId(7, 2201) != null);
        BackendStandIn.store().credit(UserSession.getInstance().getUser().userId, 106, 200);
        SignedInUser.<List<GoodsNumInfoBean>>await(o -> GoodsApi.exchangeGoods(3011, 1, o));
        SignedInUser.<List<GoodsNumInfoBean>>await(o -> GoodsApi.exchangeGoods(3021, 1, o));

        controller = Robolectric.buildActivity(MyShopPackageActivity.class).setup();
        TabLayout tabs = controller.get().findViewById(R.id.tabLayout);
        ShopHomeTest.select(tabs, 1);
        RecyclerView bubbles = list(1);
        OwnRoom.runUntil(() -> bubbles.getChildCount() == 2
                && GoodsPicture.shows(bubbles.getChildAt(1).findViewById(R.id.iv_headgear_icon), 2101));
        StartDriver.savePicture(controller.get(), new java.io.File("target/screens/package-bubbles.png"));
        ShopHomeTest.select(tabs, 2);
        RecyclerView labels = list(2);
        OwnRoom.runUntil(() -> labels.getChildCount() == 2
                && GoodsPicture.shows(labels.getChildAt(1).findViewById(R.id.iv_headgear_icon), 2201));
        labels.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        controller.get().findViewById(R.id.tv_wear).performClick();
        OwnRoom.runUntil(() -> controller.get().findViewById(R.id.tv_remove).isShown());
        // Worn, the permanent label reads so, as its tile does.
        assertEquals("永久有效", ((TextView) controller.get().findViewById(R.id.tv_time)).getText().toString());
        StartDriver.savePicture(controller.get(), new java.io.File("target/screens/package-label-worn.png"));
        controller.pause().stop().destroy();

        Object self = SignedInUser.await(o -> UserRequests.fetchSelfUser(o));
        UserSession.getInstance().saveUser(JsonUtils.fromJson(JsonUtils.toJson(self), User.class));
        controller = null;
        ActivityController<ShopHomeActivity> shop = Robolectric.buildActivity(ShopHomeActivity.class).setup();
        OwnRoom.runUntil(() -> GoodsPicture.shows(shop.get().findViewById(R.id.iv_name_garnish), 2201));
        StartDriver.savePicture(shop.get(), new java.io.File("target/screens/shop-header-label.png"));
        shop.pause().stop().destroy();
    }

    /**
     * A door worn from the package's door tab is at once the one to take off (the own room's door),
     * and taken off it is the one to wear again and no longer the room's.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aWornDoorIsTakenOff() throws Exception {
        User me = SignedInUser.signIn("13800000748");
        SignedInUser.await(o -> RoomApi.createRoom("夜聊", 1, "", o));
        // The own room, which the app asks for when signed in.
        UserSession.getInstance().refreshRoomInfo();
        OwnRoom.runUntil(() -> UserSession.getInstance().getRoomInfo() != null);
        BackendStandIn.store().grant(me.userId, 2301, 1);

        controller = Robolectric.buildActivity(MyShopPackageActivity.class).setup();
        ShopHomeTest.select(controller.get().findViewById(R.id.tabLayout), 3);
        RecyclerView doors = list(3);
        OwnRoom.runUntil(() -> doors.getChildCount() == 2);
        doors.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View wear = controller.get().findViewById(R.id.tv_wear);
        View remove = controller.get().findViewById(R.id.tv_remove);
        wear.performClick();
        OwnRoom.runUntil(remove::isShown);
        assertEquals(2301, doorOfOwnRoom());
        StartDriver.savePicture(controller.get(), new java.io.File("target/screens/package-door-worn.png"));
        remove.performClick();
        OwnRoom.runUntil(wear::isShown);
        assertEquals(0, doorOfOwnRoom());
    }

    /**
     * A second door worn takes the first off: the package reads 卸下 on the second and 佩戴 on the
     * first, and the own room's door is the second, on the server as in the app's copy.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aSecondDoorWornTakesTheFirstOff() throws Exception {
        User me = SignedInUser.signIn("13800000749");
        SignedInUser.await(o -> RoomApi.createRoom("夜聊", 1, "", o));
        UserSession.getInstance().refreshRoomInfo();
        OwnRoom.runUntil(() -> UserSession.getInstance().getRoomInfo() != null);
        BackendStandIn.store().grant(me.userId, 2301, 1);
        BackendStandIn.store().grant(me.userId, 2302, 1);

        controller = Robolectric.buildActivity(MyShopPackageActivity.class).setup();
        ShopHomeTest.select(controller.get().findViewById(R.id.tabLayout), 3);
        RecyclerView doors = list(3);
        OwnRoom.runUntil(() -> doors.getChildCount() == 3);
        View wear = controller.get().findViewById(R.id.tv_wear);
        View remove = controller.get().findViewById(R.id.tv_remove);
        TextView name = controller.get().findViewById(R.id.tv_goods_name);
        for (String door : new String[]{"花园房门", "城堡房门"}) {
            ShopHomeTest.tile(doors, door).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The wear button lets one click a second through (ClickUtils).
            Thread.sleep(1000);
            wear.performClick();
            OwnRoom.runUntil(() -> remove.isShown() && door.equals(name.getText().toString()));
        }
        StartDriver.savePicture(controller.get(), new java.io.File("target/screens/package-second-door-worn.png"));
        assertEquals(2302, doorOfOwnRoom());
        assertEquals(2302, UserSession.getInstance().getRoomInfo().getDoorId());
        ShopHomeTest.tile(doors, "花园房门").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(wear.isShown());
    }

    /** The door of the user's own room, as the app's own call reads it. */
    private static int doorOfOwnRoom() throws Exception {
        return SignedInUser.<RoomInfo>await(o -> UserRequests.fetchSelfRoom(o)).getDoorId();
    }

    /** The goods list of the package's page at this tab. */
    private RecyclerView list(int tab) {
        return find(MyShopPackageActivity.getFragments(controller.get())[tab].getView());
    }

    /** The first list in the view. */
    static RecyclerView find(View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (!(v instanceof android.view.ViewGroup)) return null;
        for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            RecyclerView found = find(((android.view.ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** The state of the user's first headgear, as the app's own package call reads it. */
    private static int headgearState() {
        try {
            @SuppressWarnings("rawtypes")
            HashMap types = SignedInUser.await(o -> GoodsApi.getGoodsTypes("3", 0, false, o));
            return ((Number) ((Map<?, ?>) ((List<?>) types.get("3")).get(0)).get("goodsState")).intValue();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

}

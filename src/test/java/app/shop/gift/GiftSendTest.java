package app.shop.gift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;


import com.brarito.echat.StartDriver;
import com.telvavan.yindui.base.db.bean.HostUrlBean;
import com.telvavan.yindui.bussinessModel.api.bean.UserContractInfoBean;
import com.brarito.echat.R;
import com.google.android.material.tabs.TabLayout;
import com.telvavan.yindui.gift.bean.BaseGiftPanelBean;
import com.telvavan.yindui.gift.bean.GiftInfo;
import com.telvavan.yindui.lantaren.activity.RoomActivity;
import com.telvavan.yindui.lantaren.bean.RoomInfo;
import com.telvavan.yindui.main.activity.WebViewActivity;
import com.telvavan.yindui.login.bean.TokenBean;
import com.telvavan.yindui.login.bean.User;
import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.userCenter.bean.GiftWallBean;
import com.telvavan.yindui.userCenter.bean.GoodsNumInfoBean;
import com.telvavan.yindui.userCenter.bean.PayOrderBean;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.greenrobot.eventbus.EventBus;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import app.api.RoomApi;
import app.api.UserApi;
import app.api.UserRequests;
import app.dialog4.ConfirmCountdownDialog;
import app.gift.cast.GiftCastDialog;
import app.download2.GoodsDataManager;
import app.download2.StaticResourceManager;
import app.gift.contract.GiftSendContract;
import app.http.ConfigCache;
import app.http.HttpManager;
import app.manager.GoodsManager;
import app.manager.GoodsPicture;
import app.manager.GoodsLoad;
import app.manager.LantaRenManager;
import app.manager.UserContractManager;
import app.manager.GiftPanelManager;
import app.manager.LabelManager;
import app.model3.UserInfoWrapper;
import app.room.util.ScreenScaler;
import app.ui.dialog.LoadingDialog;
import app.session.UserSession;
import app.util3.JsonUtils;
import backend.BackendStandIn;
import data.DatabaseManager;
import app.manager.OwnRoom;
import app.presenter2.SignedInUser;
import com.telvavan.yindui.userCenter.activity.Waits;

/**
 * The room gift job, as the gift panel sends: a gift paid in coins reaches its receiver as
 * diamonds, and the app keeps the sender's new coin balance and tells the panel. A contract gift
 * sent to a user in the room reaches him as an offer: agreed, both hold the contract and the room
 * reads it; a second one refused, the room reads the refusal. Each gift's tile, and its row in the
 * room's messages, show its own picture. From the panel's 背包, each gift tab
 * shows its gifts again. Ten roses open the gift cast dialog, whose 转换 sends one lollipop of the
 * same worth; 66 roses, no multiple of ten, go as they are. A path of roses drawn (涂鸦, which a
 * plain gift lacks) reaches its receiver and the room's messages; 跑车's banner shows its words and
 * 冠名, and its rule icon opens its rule page.
 */
@RunWith(RobolectricTestRunner.class)
public class GiftSendTest {

    private ActivityController<RoomActivity> controller;

    @After
    public void tearDown() throws Exception {
        if (controller != null) controller.pause().stop().destroy();
        GoodsDataManager.getInstance().setGoods100Count(0);
        UserSession.getInstance().clearSession(false, true);
        SignedInUser.settle();
        BackendStandIn.stop();
        SignedInUser.newPhone();
        // A read of the gift tabs whose answer Robolectric drops with the main looper would leave
        // GiftPanelManager reading (and reading no more) in the next test.
        giftsReading().setBoolean(GiftPanelManager.getInstance(), false);
    }

    @Test
    public void aGiftPaidInCoinsReachesItsReceiver() throws Exception {
        String nav = BackendStandIn.start();
        HostUrlBean host = SignedInUser.await(o -> UserRequests.fetchHostUrl(nav, "", o));
        ConfigCache.loadParams(host.navs);
        int receiver = signIn("13800000075").userId;
        User me = signIn("13800000076");
        UserSession.getInstance().onLoginSuccess(me);
        PayOrderBean order = SignedInUser.await(o -> UserApi.createRecharge(1, 1, "2", o));
        assertTrue(BackendStandIn.store().markPaid(order.getOut_trade_no()));
        int coins = BackendStandIn.store().balanceOf(me.userId, 100);

        List<Integer> shown = new ArrayList<>();
        GiftSendContract.GiftSendView panel = new PanelView(shown);
        GiftInfo lollipop = new GiftInfo();
        lollipop.setGoodsSendId(1002);
        lollipop.setGoodsPrice(10);
        UserInfo to = new UserInfo().setUserId(receiver);
        new GiftSendPresenter(panel).onGiftPanelSelected(0, 1, lollipop, 1, 0, new UserInfo[]{to}, 1, 1002, false, 0);
        OwnRoom.runUntil(() -> !shown.isEmpty());
        java.lang.ref.Reference.reachabilityFence(panel); // the presenter holds its view weakly

        assertEquals(Integer.valueOf(coins - 10), shown.get(0));
        assertEquals(coins - 10, GoodsDataManager.getInstance().getGoods100Count());
        assertEquals(10, BackendStandIn.store().balanceOf(receiver, 101));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theGiftChosenIsTheOneSent() throws Exception {
        User receiver = SignedInUser.signIn("13800000175");
        assertTrue(OwnRoom.enter("13800000176") instanceof RoomInfo);
        int me = UserSession.getInstance().getUser().userId;
        BackendStandIn.store().credit(me, 100, 100);
        GoodsDataManager.getInstance().setGoodsNums(SignedInUser.<List<GoodsNumInfoBean>>await(UserApi::getGoodsBalance));
        // The room screen builds its gift panel from the gifts that entering the room loads (their
        // tabs stored, as an earlier test's may be gone while their gifts are still known).
        // And the labels, as the app's start loads them (looked up once stored: a lookup before
        // reads none, and the manager keeps that until its next load). The load's io work runs on
        // this thread, in order: on another, the app's load of the stored labels (which empties the
        // map first) could come after this lookup's own load and empty it again.
        // A new phone has no label load under way: one of an earlier test, whose answer Robolectric
        // dropped with the main looper, would turn this one away.
        labelLoading().setBoolean(LabelManager.getInstance(), false);
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        StaticResourceManager.getInstance().fetchResource("label");
        RxJavaPlugins.setIoSchedulerHandler(null);
        // A label fetch that failed is left to the app's retry (StaticResourceManager's pending
        // names), which fetches the labels again later and empties them while it reloads them:
        // the room is built once none is left to fetch or load.
        OwnRoom.runUntil(() -> giftsLoaded(1001, 1)
                && labelsStored() && labelsSettled() && LabelManager.getInstance().getLabel("1") != null);

        controller = Robolectric.buildActivity(RoomActivity.class).setup();
        RoomActivity room = controller.get();
        EventBus.getDefault().post(new UserInfoWrapper(UserInfo.buildUser(receiver)));
        idle();
        View panel = room.findViewById(R.id.slice_room_gift_panel);
        OwnRoom.runUntil(() -> tap(panel, "玫瑰"));
        // Each gift's tile shows its own picture.
        OwnRoom.runUntil(() -> GoodsPicture.shows(icon(panel, "玫瑰"), 1001) && GoodsPicture.shows(icon(panel, "棒棒糖"), 1002));
        StartDriver.savePicture(room, new File("target/screens/room-gift-tab.png"));
        // 跑车's tile carries its label.
        ArrayList<View> car = new ArrayList<>();
        panel.findViewsWithText(car, "跑车", View.FIND_VIEWS_WITH_TEXT);
        OwnRoom.runUntil(() -> ((View) car.get(0).getParent()).findViewById(R.id.iv_gift_tag).isShown());
        room.findViewById(R.id.tv_send).performClick();
        OwnRoom.runUntil(() -> BackendStandIn.store().balanceOf(receiver.userId, 101) == 1);
        // The send closes the panel for its combo button (连击); opened to him again, it offers the next gift.
        OwnRoom.runUntil(() -> !panel.isShown());
        EventBus.getDefault().post(new UserInfoWrapper(UserInfo.buildUser(receiver)));
        idle();
        OwnRoom.runUntil(() -> tap(panel, "棒棒糖"));
        // The send button takes one tap a second.
        Thread.sleep(1000);
        room.findViewById(R.id.tv_send).performClick();
        OwnRoom.runUntil(() -> BackendStandIn.store().balanceOf(receiver.userId, 101) > 1);
        assertEquals(11, BackendStandIn.store().balanceOf(receiver.userId, 101));
        assertEquals(89, BackendStandIn.store().balanceOf(me, 100));
        // The room's messages show each gift's row with its picture, the panel closed.
        room.onBackPressed();
        RecyclerView messages = room.findViewById(R.id.recycler_view_message);
        OwnRoom.runUntil(() -> {
            List<View> rows = new ArrayList<>();
            for (int i = 0; i < messages.getChildCount(); i++) {
                View row = messages.getChildAt(i);
                if (row.findViewById(R.id.id_tv_receiver) != null) rows.add(row.findViewById(R.id.id_iv_gift));
            }
            return rows.size() == 2 && GoodsPicture.shows(rows.get(0), 1001) && GoodsPicture.shows(rows.get(1), 1002);
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10)); // the gifts' banners gone
        StartDriver.savePicture(room, new File("target/screens/room-gift-messages.png"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void tenRosesAreOfferedAsOneLollipop() throws Exception {
        User receiver = SignedInUser.signIn("13800000183");
        assertTrue(OwnRoom.enter("13800000184") instanceof RoomInfo);
        User me = UserSession.getInstance().getUser();
        BackendStandIn.store().credit(me.userId, 100, 100);
        GoodsDataManager.getInstance().setGoodsNums(SignedInUser.<List<GoodsNumInfoBean>>await(UserApi::getGoodsBalance));
        // The gift casts and the goods, as the app loads them at start.
        StaticResourceManager.getInstance().fetchResource("goods_cast_list");
        StaticResourceManager.getInstance().fetchResource("goods");
        OwnRoom.runUntil(() -> StaticResourceManager.getInstance().getGiftCast() != null && giftTabsStored());
        GoodsLoad.until(() -> GoodsManager.getInstance().getGoodsByTypeAndId(2, 1002) != null);
        OwnRoom.runUntil(() -> giftsLoaded(1001, 1));
        controller = Robolectric.buildActivity(RoomActivity.class).setup();
        RoomActivity room = controller.get();
        EventBus.getDefault().post(new UserInfoWrapper(UserInfo.buildUser(receiver)));
        idle();
        View panel = room.findViewById(R.id.tv_send).getRootView();
        OwnRoom.runUntil(() -> tap(panel, "玫瑰"));
        sendCount(room, "十全十美");
        OwnRoom.runUntil(() -> ShadowDialog.getLatestDialog() instanceof GiftCastDialog);
        android.app.Dialog cast = ShadowDialog.getLatestDialog();
        assertEquals("你可把 玫瑰x10 转换成 棒棒糖x1 礼物价值不变", ((TextView) cast.findViewById(R.id.tv_desc)).getText().toString());
        View card = cast.getWindow().getDecorView();
        OwnRoom.runUntil(() -> card.getWidth() > 0);
        Bitmap picture = Bitmap.createBitmap(card.getWidth(), card.getHeight(), Bitmap.Config.ARGB_8888);
        card.draw(new Canvas(picture));
        new File("target/screens").mkdirs();
        picture.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/screens/gift-cast.png"));
        // 转换 sends one 棒棒糖, of the same worth.
        cast.findViewById(R.id.tv_cast).performClick();
        OwnRoom.runUntil(() -> BackendStandIn.store().balanceOf(receiver.userId, 101) == 10);
        assertEquals(90, BackendStandIn.store().balanceOf(me.userId, 100));
        SignedInUser.use(receiver);
        assertEquals(1002, SignedInUser.<List<GiftWallBean>>await(UserApi::getGiftWallGoods).get(0).getGoodsId());
        SignedInUser.use(me);
        StartDriver.savePicture(room, new File("target/screens/gift-cast-sent.png"));
        // 66 roses, no multiple of ten, are sent as they are.
        Thread.sleep(1000); // the panel's buttons take one tap a second
        EventBus.getDefault().post(new UserInfoWrapper(UserInfo.buildUser(receiver)));
        idle();
        sendCount(room, "一切顺利");
        OwnRoom.runUntil(() -> BackendStandIn.store().balanceOf(receiver.userId, 101) == 76);
    }

    /** Picks this count from the panel's count list and sends. */
    private static void sendCount(RoomActivity room, String count) {
        room.findViewById(R.id.ll_gift_num).performClick();
        idle();
        assertTrue(tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), count));
        room.findViewById(R.id.tv_send).performClick();
    }

    @Test
    public void fromTheBackpackEachTabShowsItsGifts() throws Exception {
        User receiver = SignedInUser.signIn("13800000179");
        assertTrue(OwnRoom.enter("13800000180") instanceof RoomInfo);
        OwnRoom.runUntil(() -> giftsLoaded(6001, 2));
        controller = Robolectric.buildActivity(RoomActivity.class).setup();
        RoomActivity room = controller.get();
        EventBus.getDefault().post(new UserInfoWrapper(UserInfo.buildUser(receiver)));
        idle();
        TabLayout tabs = room.findViewById(R.id.tab_title);
        ViewPager pages = room.findViewById(R.id.view_pager);
        View backpack = room.findViewById(R.id.rl_my_package);
        // From 背包, the tab still marked (礼物), then the other one (契约), each shows its gifts.
        backpack.performClick();
        tabs.getTabAt(0).view.performClick();
        OwnRoom.runUntil(() -> pages.getCurrentItem() == 0 && Waits.shows(pages, "玫瑰"));
        // The 背包 door takes one tap a second.
        Thread.sleep(1000);
        backpack.performClick();
        assertEquals(pages.getAdapter().getCount() - 1, pages.getCurrentItem());
        tabs.getTabAt(1).view.performClick();
        OwnRoom.runUntil(() -> pages.getCurrentItem() == 1 && Waits.shows(pages, "CP契约"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theCountListShowsEachNumberBesideItsWords() throws Exception {
        User receiver = SignedInUser.signIn("13800000181");
        assertTrue(OwnRoom.enter("13800000182") instanceof RoomInfo);
        OwnRoom.runUntil(() -> GiftPanelManager.getInstance().findGift(1001, 1) != null && giftTabsStored());
        controller = Robolectric.buildActivity(RoomActivity.class).setup();
        EventBus.getDefault().post(new UserInfoWrapper(UserInfo.buildUser(receiver)));
        idle();
        controller.get().findViewById(R.id.ll_gift_num).performClick();
        idle();
        View list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().getRootView();
        Bitmap picture = Bitmap.createBitmap(list.getWidth(), list.getHeight(), Bitmap.Config.ARGB_8888);
        list.draw(new Canvas(picture));
        new File("target/screens").mkdirs();
        picture.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/screens/gift-count-list.png"));
        // 1314 ends before 一生一世 begins.
        ArrayList<View> found = new ArrayList<>();
        list.findViewsWithText(found, "1314", View.FIND_VIEWS_WITH_TEXT);
        TextView num = (TextView) found.get(0), words = ((View) num.getParent()).findViewById(R.id.tv_num_str);
        assertEquals("一生一世", words.getText().toString());
        assertTrue(num.getLeft() + num.getPaint().measureText("1314") < words.getLeft());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the room's contract dialog opens only with real graphics
    public void aContractGiftSentInTheRoomIsOfferedThere() throws Exception {
        User sender = SignedInUser.signIn("13800000177");
        int roomId = ((Number) ((Map<?, ?>) SignedInUser.await(o -> RoomApi.createRoom("夜聊", 4, "", o))).get("roomId")).intValue();
        SignedInUser.await(o -> RoomApi.joinRoom(roomId, 0, "", "", UserInfo.buildSelf(), null, o));
        BackendStandIn.store().credit(sender.userId, 100, 1040);
        User me = OwnRoom.signIn("13800000178");
        // His contracts, as his login loads them: none yet.
        UserContractManager.getInstance().fetchContracts(null);
        OwnRoom.runUntil(() -> UserContractManager.getInstance().getContractList().isEmpty());
        List<Object> in = new ArrayList<>();
        LantaRenManager.getInstance().enterRoom(roomId, 0, "", "", null, new LantaRenManager.EnterRoomCallback() {
            public void onSuccess(RoomInfo info) { in.add(info); }
            public void onError(int code, Object data) { in.add(code); }
        });
        // The goods and the contract gift of each type (global), as the app loads them at start.
        StaticResourceManager.getInstance().fetchResource("goods");
        StaticResourceManager.getInstance().fetchResource("global");
        OwnRoom.runUntil(() -> !in.isEmpty() && StaticResourceManager.getInstance().getGlobal().getGoodsIdByContractType(2) == 6002);
        GoodsLoad.until(() -> GoodsManager.getInstance().getGoodsByTypeAndId(112, 6002) != null);
        controller = Robolectric.buildActivity(RoomActivity.class).setup();
        View room = controller.get().getWindow().getDecorView();

        // The CP contract gift reaches him as an offer; 同意 makes the contract, held by both.
        offer(sender, me, roomId, 6001);
        offerDialog().findViewById(R.id.id_tv_confirm).performClick();
        OwnRoom.runUntil(() -> showsBelow(room, me.nickName + "和" + sender.nickName + "结成了CP契约"));
        for (User u : new User[]{me, sender}) {
            assertEquals(1, SignedInUser.<List<UserContractInfoBean>>await(o -> UserApi.getUserContracts(u.userId, o)).size());
        }
        // A second offer, refused (拒绝 once its countdown ends, then 再次拒绝): the room reads the refusal.
        offer(sender, me, roomId, 6002);
        TextView refuse = offerDialog().findViewById(R.id.id_tv_cancel);
        OwnRoom.runUntil(() -> "拒绝".contentEquals(refuse.getText()));
        refuse.performClick();
        OwnRoom.runUntil(() -> offerDialog().findViewById(R.id.id_tv_cancel) != refuse);
        offerDialog().findViewById(R.id.id_tv_confirm).performClick();
        OwnRoom.runUntil(() -> showsBelow(room, me.nickName + "拒绝了关系申请"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPathOfRosesDrawnInTheRoomReachesItsReceiver() throws Exception {
        User receiver = SignedInUser.signIn("13800000185");
        RoomActivity room = panelOpenTo(receiver, "13800000186");
        int me = UserSession.getInstance().getUser().userId;
        View panel = room.findViewById(R.id.slice_room_gift_panel), enter = room.findViewById(R.id.iv_graffiti_enter);
        // 跑车 can't be drawn: no 涂鸦; 玫瑰 can.
        OwnRoom.runUntil(() -> tap(panel, "跑车"));
        assertFalse(enter.isShown());
        OwnRoom.runUntil(() -> tap(panel, "玫瑰") && enter.isShown());
        StartDriver.savePicture(room, new File("target/screens/room-gift-graffiti-enter.png"));
        enter.performClick();
        // The graffiti panel lists the gifts that can be drawn, 玫瑰 chosen, its picture loaded.
        View graffiti = room.findViewById(R.id.slice_room_graffiti);
        OwnRoom.runUntil(() -> giftsListed(graffiti).equals(List.of("玫瑰", "棒棒糖")) && !LoadingDialog.getInstance(room).isShowing());
        // A path of twelve roses, one each 20 dp.
        View canvas = graffiti.findViewById(R.id.graffiti_draw_view);
        int step = ScreenScaler.SMALL_PADDING, y = canvas.getHeight() / 3;
        long t = android.os.SystemClock.uptimeMillis();
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, step, y, 0));
        for (int i = 2; i <= 12; i++) canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, step * i, y, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 13, MotionEvent.ACTION_UP, step * 12, y, 0));
        idle();
        assertTrue(Waits.shows(graffiti, "需要 12 金币"));
        StartDriver.savePicture(room, new File("target/screens/room-graffiti-drawn.png"));
        graffiti.findViewById(R.id.tv_graffiti_send).performClick();
        OwnRoom.runUntil(() -> BackendStandIn.store().balanceOf(receiver.userId, 101) == 12);
        assertEquals(88, BackendStandIn.store().balanceOf(me, 100));
        // The room's messages show the drawing sent to him, worth 12 coins, once.
        RecyclerView messages = room.findViewById(R.id.recycler_view_message);
        OwnRoom.runUntil(() -> !graffiti.isShown() && Waits.shows(messages, receiver.nickName)
                && Waits.shows(messages, room.getString(R.string.gold_d, 12)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10)); // the drawing played
        ArrayList<View> rows = new ArrayList<>();
        messages.findViewsWithText(rows, room.getString(R.string.gold_d, 12), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, rows.size());
        StartDriver.savePicture(room, new File("target/screens/room-graffiti-sent.png"));
    }

    @Test
    public void aPressBelowTheDrawingAreaAddsNoRosesToTheLastPath() throws Exception {
        User receiver = SignedInUser.signIn("13800000189");
        RoomActivity room = panelOpenTo(receiver, "13800000190");
        View panel = room.findViewById(R.id.slice_room_gift_panel), enter = room.findViewById(R.id.iv_graffiti_enter);
        OwnRoom.runUntil(() -> tap(panel, "玫瑰") && enter.isShown());
        enter.performClick();
        View graffiti = room.findViewById(R.id.slice_room_graffiti);
        OwnRoom.runUntil(() -> giftsListed(graffiti).contains("玫瑰") && !LoadingDialog.getInstance(room).isShowing());
        // Twelve roses drawn (the fewest sent); then a press below the drawing area slides up into it.
        View canvas = graffiti.findViewById(R.id.graffiti_draw_view);
        int step = ScreenScaler.SMALL_PADDING, y = canvas.getHeight() / 3, below = (int) ScreenScaler.SCREEN_HEIGHT_PX + step;
        long t = android.os.SystemClock.uptimeMillis();
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, step, y, 0));
        for (int i = 2; i <= 12; i++) canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, step * i, y, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 13, MotionEvent.ACTION_UP, step * 12, y, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(t + 20, t + 20, MotionEvent.ACTION_DOWN, step, below, 0));
        for (int i = 1; i <= 3; i++) canvas.dispatchTouchEvent(MotionEvent.obtain(t + 20, t + 20 + i, MotionEvent.ACTION_MOVE, step, y + step * i, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(t + 20, t + 24, MotionEvent.ACTION_UP, step, y + step * 3, 0));
        idle();
        assertTrue(Waits.shows(graffiti, "需要 12 金币"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aGiftsBannerShowsItsWordsAndNamingAndItsRule() throws Exception {
        User receiver = SignedInUser.signIn("13800000187");
        RoomActivity room = panelOpenTo(receiver, "13800000188");
        View panel = room.findViewById(R.id.slice_room_gift_panel), banner = room.findViewById(R.id.fl_gift_banner);
        OwnRoom.runUntil(() -> tap(panel, "玫瑰"));
        assertFalse(banner.isShown());
        OwnRoom.runUntil(() -> tap(panel, "跑车") && banner.isShown());
        assertEquals("跑车周榜第一冠名下周跑车", ((TextView) room.findViewById(R.id.tv_gift_banner_desc)).getText().toString());
        assertEquals("冠名：跑车俱乐部", ((TextView) room.findViewById(R.id.tv_gift_banner_naming)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the banner's slide in
        StartDriver.savePicture(room, new File("target/screens/room-gift-banner.png"));
        // Its rule icon opens the rule page.
        room.findViewById(R.id.iv_gift_banner_rule).performClick();
        android.content.Intent page = shadowOf(room).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(BackendStandIn.baseUrl() + "files/rule/1003.html", page.getStringExtra(WebViewActivity.EXTRA_URL));
    }

    /**
     * Enters this phone's own room with coins, the goods (which gifts can be drawn, which carry a
     * banner) and the global settings loaded as the app's start loads them, and opens the gift
     * panel to the receiver.
     */
    private RoomActivity panelOpenTo(User receiver, String phone) throws Exception {
        assertTrue(OwnRoom.enter(phone) instanceof RoomInfo);
        BackendStandIn.store().credit(UserSession.getInstance().getUser().userId, 100, 100);
        GoodsDataManager.getInstance().setGoodsNums(SignedInUser.<List<GoodsNumInfoBean>>await(UserApi::getGoodsBalance));
        StaticResourceManager.getInstance().fetchResource("goods");
        StaticResourceManager.getInstance().fetchResource("global");
        OwnRoom.runUntil(() -> giftTabsStored() && StaticResourceManager.getInstance().getGlobal() != null);
        GoodsLoad.until(() -> GoodsManager.getInstance().getGoodsByTypeAndId(2, 1003) != null);
        // Under load, a read of the gift tabs was seen to leave GiftPanelManager reading with no
        // answer to come (its worker threads idle): as GoodsLoad does for the goods, the flag is
        // cleared and the stored tabs read once more.
        giftsReading().setBoolean(GiftPanelManager.getInstance(), false);
        GiftPanelManager.getInstance().loadGiftPanel();
        OwnRoom.runUntil(() -> giftsLoaded(1003, 1));
        controller = Robolectric.buildActivity(RoomActivity.class).setup();
        EventBus.getDefault().post(new UserInfoWrapper(UserInfo.buildUser(receiver)));
        idle();
        return controller.get();
    }

    /** The sender sends the contract gift to the user in the room, from his phone; the user's offer dialog opens. */
    private static void offer(User sender, User to, int roomId, int gift) throws Exception {
        SignedInUser.use(sender);
        assertEquals(0, HttpManager.getInstance().getApiService().giftSendWithTimes(ConfigCache.getParam("voice_gift"), roomId, 4, to.userId,
                gift, 1, 0L, 1, 0, RoomApi.usersToJson(new UserInfo[]{UserInfo.buildUser(sender), UserInfo.buildUser(to)})).blockingFirst().code);
        SignedInUser.use(to);
        OwnRoom.runUntil(() -> offerDialog() != null);
    }

    /** The last contract dialog showing (other dialogs of the room may open after it). */
    private static android.app.Dialog offerDialog() {
        android.app.Dialog last = null;
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof ConfirmCountdownDialog && d.isShowing()) last = d;
        }
        return last;
    }

    /** The same, once the new messages tip (level rows may come first) has taken the chat down. */
    private static boolean showsBelow(View root, String text) {
        View tip = root.findViewById(R.id.ll_new_message_tip);
        if (tip.isShown()) tip.performClick();
        return Waits.shows(root, text);
    }

    /** The names of the gifts the graffiti panel shows. */
    private static List<String> giftsListed(View graffiti) {
        List<String> names = new ArrayList<>();
        ArrayList<View> found = new ArrayList<>();
        graffiti.findViewsWithText(found, "金币", View.FIND_VIEWS_WITH_TEXT);
        for (View price : found) {
            TextView name = ((View) price.getParent()).findViewById(R.id.tv_gift_name);
            if (price.isShown() && name != null) names.add(name.getText().toString());
        }
        return names;
    }

    /** Whether the gift tabs that the panel is built from are stored. */
    private static boolean giftTabsStored() {
        return !DatabaseManager.getInstance().getDaoSession().getGiftItemBeanDao().loadAll().isEmpty();
    }

    /**
     * Whether GiftPanelManager, which the room screen builds its gift panel from once, holds this
     * gift of the stored gift tabs, with no read of them under way: a read begun before the tabs
     * were stored (entering the room fetches them while the goods load) empties its gifts when it
     * ends, and a panel built then shows none.
     */
    private static boolean giftsLoaded(int goodsId, int tab) {
        try {
            return giftTabsStored() && GiftPanelManager.getInstance().findGift(goodsId, tab) != null
                    && !giftsReading().getBoolean(GiftPanelManager.getInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** GiftPanelManager's flag of a read of the stored gift tabs under way. */
    private static Field giftsReading() throws NoSuchFieldException {
        Field loading = GiftPanelManager.class.getDeclaredField("loading");
        loading.setAccessible(true);
        return loading;
    }

    /** Whether no label fetch is left to the app's retry and no load of the stored labels is under way. */
    private static boolean labelsSettled() {
        try {
            Field pending = StaticResourceManager.class.getDeclaredField("pendingNames");
            pending.setAccessible(true);
            return !((List<?>) pending.get(StaticResourceManager.getInstance())).contains("label")
                    && !labelLoading().getBoolean(LabelManager.getInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** LabelManager's flag of a load of the stored labels under way. */
    private static Field labelLoading() throws NoSuchFieldException {
        Field requesting = LabelManager.class.getDeclaredField("requesting");
        requesting.setAccessible(true);
        return requesting;
    }

    private static boolean labelsStored() {
        return !DatabaseManager.getInstance().getDaoSession().getLabelItemBeanDao().loadAll().isEmpty();
    }

    /** The picture of the shown gift tile with this name, or null while there is none. */
    private static View icon(View root, String name) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            if (v.isShown()) return ((View) v.getParent()).findViewById(R.id.iv_gift_icon);
        }
        return null;
    }

    /** Taps the shown gift tile with this name; false while there is none. */
    private static boolean tap(View root, String name) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            for (View t = v; t != null; t = t.getParent() instanceof View ? (View) t.getParent() : null) {
                if (t.isShown() && t.hasOnClickListeners()) {
                    t.performClick();
                    idle();
                    return true;
                }
            }
        }
        return false;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs a phone in with the code the backend sent it and returns its user. */
    private static User signIn(String phone) throws Exception {
        SignedInUser.await(o -> UserRequests.sendMobileCode(phone, o));
        JSONObject login = new JSONObject().put("mobile", phone).put("code", BackendStandIn.store().smsCodeSentTo(phone));
        TokenBean token = SignedInUser.await(o -> UserRequests.loginThirdParty(login.toString(), 7, o));
        UserSession.getInstance().setToken(token.token);
        SignedInUser.await(o -> UserRequests.skipUserAttributes(o));
        Object self = SignedInUser.await(o -> UserRequests.fetchSelfUser(o));
        return JsonUtils.fromJson(JsonUtils.toJson(self), User.class);
    }

    /** The panel: records the balance it is told after a send, or minus the failure code. */
    private static class PanelView implements GiftSendContract.GiftSendView {
        private final List<Integer> shown;

        PanelView(List<Integer> shown) {
            this.shown = shown;
        }

        @Override public void showSendSuccess(int goodsId, int goodsNum) { shown.add(goodsNum); }
        @Override public void showSendFailure(int code, int errMsg) { shown.add(-code); }
        @Override public void showGiftBatch(UserInfo[] users, BaseGiftPanelBean item, int index, int count) { }
        // The presenter hands the new balance in the fourth place.
        @Override public void showGiftBatchResult(UserInfo[] users, BaseGiftPanelBean item, int num, int balance, int type) {
            shown.add(balance);
        }
    }

}

/*
 * Checks that each kind of account movement reaches the bills page. Each test signs users in
 * through SignedInUser and makes the movement through the app's own API classes, waiting on each
 * call with await. Balances are credited straight into BackendStandIn.store() so that the spending
 * calls have coins to draw on. Only after that is BillActivity built, so its first load already
 * finds the record. Rows are found by the text they render, polled with Waits.until, and stop()
 * destroys the page and signs out so the next test starts with no session.
 */
package com.telvavan.yindui.userCenter.activity;

import static app.presenter2.SignedInUser.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.brarito.echat.R;
import com.telvavan.yindui.bussinessModel.api.bean.GiftSendRespBean;
import com.telvavan.yindui.lantaren.bean.RedInfoBean;
import com.telvavan.yindui.login.bean.User;
import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.main.bean.RoomListRespBean;
import com.telvavan.yindui.shop.bean.RollResultBean;
import com.telvavan.yindui.userCenter.bean.GoodsNumInfoBean;
import com.telvavan.yindui.userCenter.bean.PayOrderBean;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.api.AppApi;
import app.api.GiftApi;
import app.api.GoodsApi;
import app.api.RoomApi;
import app.api.UserApi;
import app.presenter2.SignedInUser;
import app.http.ConfigCache;
import backend.BackendStandIn;

/**
 * The bills job: a paid recharge shows on the recharge tab of the bills page with its coins; an
 * exchange of diamonds shows the coins got and the diamonds spent; a gift sent shows on the
 * sends tab counted, at its price, and on the dealings tab with its receiver and worth; a share of
 * a room's red packet shows as one; ten draws of the shop's egg machine show as such, at their price.
 */
@RunWith(RobolectricTestRunner.class)
public class BillTest {

    /**
     * Null until a test builds the page, which is why stop() checks it before tearing it down.
     */
    private ActivityController<BillActivity> screen;

    @After
    public void stop() {
        // The lifecycle runs in order, pause then stop then destroy, and the activity is gone
        // before the session is cleared on the next line.
        if (screen != null) screen.pause().stop().destroy();
        SignedInUser.signOut();
    }

    @Test
    public void aPaidRechargeIsListed() throws Exception {
        User user = SignedInUser.signIn("13800000402");
        // The order is created through the app's API and then marked paid directly in the store.
        // Asserting markPaid's result makes a failed mark stop the test here instead of surfacing
        // later as a wait that times out.
        PayOrderBean order = await(o -> UserApi.createRecharge(3, 1, "2", o));
        assertTrue(BackendStandIn.store().markPaid(order.getOut_trade_no()));

        // setup() drives the activity through create, start and resume, so the page sends its
        // first load request here.
        screen = Robolectric.buildActivity(BillActivity.class).setup();
        View root = screen.get().getWindow().getDecorView();
        // Both texts must be on screen at once: the recharge label and the coins credited for it.
        Waits.until("the recharge row", () -> Waits.shows(root, "充值30") && Waits.shows(root, "+330"));
    }

    @Test
    public void anExchangeShowsTheDiamondsSpent() throws Exception {
        User user = SignedInUser.signIn("13800000408");
        BackendStandIn.store().credit(user.userId, 101, 50);
        // Only the call's completion matters; the returned list of balances is not checked.
        SignedInUser.<List<GoodsNumInfoBean>>await(o -> UserApi.convertGoodsBalance(50, 0, o));

        screen = Robolectric.buildActivity(BillActivity.class).setup();
        View root = screen.get().getWindow().getDecorView();
        // The expected texts come from the app's string resources formatted with "50", so the
        // check follows any change of wording in those resources.
        Waits.until("the exchange row", () -> Waits.shows(root, screen.get().getString(R.string.text_exchange_coin, "50"))
                && Waits.shows(root, screen.get().getString(R.string.sub_d, "50")));
    }

    @Test
    public void aGiftSentShowsInTheSendsAndTheDealings() throws Exception {
        User to = SignedInUser.signIn("13800000406");
        // signIn also makes the user the active one, so the gift below is sent as me, and to only
        // supplies an id and a nickname.
        User me = SignedInUser.signIn("13800000407");
        BackendStandIn.store().credit(me.userId, 100, 100);
        // Ten of gift 1002 go to to, which is why the sends row is expected to read x10 and -100.
        SignedInUser.<GoodsNumInfoBean>await(o -> GiftApi.sendUserGift(String.valueOf(to.userId), 1002, 10, 1, 1, "", o));

        screen = Robolectric.buildActivity(BillActivity.class).setup();
        // The sends tab: the ten gifts counted, at their price in coins.
        View sends = screen.get().viewDelegate.viewPager.getChildAt(1);
        Waits.until("the gift row", () -> Waits.shows(sends, to.nickName));
        // findViewById returns the first view with that id inside the sends page.
        assertEquals("x10", ((TextView) sends.findViewById(R.id.item_gift_num_tv)).getText().toString());
        assertEquals("-100", ((TextView) sends.findViewById(R.id.item_count_tv)).getText().toString());
        // Page 3 is switched to before searching the whole decor view for the receiver and the
        // coin text.
        screen.get().viewDelegate.viewPager.setCurrentItem(3);
        View root = screen.get().getWindow().getDecorView();
        Waits.until("the dealings row", () -> Waits.shows(root, to.nickName)
                && Waits.shows(root, screen.get().getString(R.string.send_coin, "10")));
    }

    @Test
    public void aRedPacketShareIsListed() throws Exception {
        User me = SignedInUser.signIn("13800000409");
        // The sender signs in last, so the room is created and the gift is sent in the sender's
        // session.
        User sender = SignedInUser.signIn("13800000410");
        BackendStandIn.store().credit(sender.userId, 100, 520);
        // The store's red-packet wait is set to zero ms before the packet exists.
        BackendStandIn.store().setRedWaitMs(0);
        await(o -> RoomApi.createRoom("夜聊", 1, "", o));
        // The room just created is taken as the first entry of the room list read with the
        // configured parameter.
        int roomId = SignedInUser.<RoomListRespBean>await(o -> AppApi.getRoomList(
                ConfigCache.getParam("voice_recommend_admin"), 0, 20, true, "0", o)).list.get(0).roomId;
        await(o -> RoomApi.joinRoom(roomId, 0, "", "", UserInfo.buildSelf(), null, o));
        SignedInUser.<GiftSendRespBean>await(o -> GiftApi.sendVoiceGifts(roomId, 1, UserInfo.buildSelf(), new UserInfo[]{UserInfo.buildUser(me)},
                1003, 1, 0, 0, 0, 0, o));
        // The red packet is read as the first entry of the room's red list after gift 1003 goes to
        // me.
        String redId = SignedInUser.<List<RedInfoBean>>await(o -> RoomApi.getRedRoomList(roomId, 1, o)).get(0).redId;
        // Switching the active user to me makes me open the packet, and makes the page built next
        // show me's bills.
        SignedInUser.use(me);
        SignedInUser.<Integer>await(o -> RoomApi.openRed(redId, o));

        screen = Robolectric.buildActivity(BillActivity.class).setup();
        View root = screen.get().getWindow().getDecorView();
        Waits.until("the red packet row", () -> Waits.shows(root, screen.get().getString(R.string.bill_sky_red_default_text)));
    }

    @Test
    public void eggMachineDrawsAreListed() throws Exception {
        User me = SignedInUser.signIn("13800000420");
        // 190 coins are credited, and the row below expects the draw of 10 to show 190 spent.
        BackendStandIn.store().credit(me.userId, 100, 190);
        SignedInUser.<RollResultBean>await(o -> GoodsApi.drawLuckBalance(10, 0, o));

        screen = Robolectric.buildActivity(BillActivity.class).setup();
        View root = screen.get().getWindow().getDecorView();
        Waits.until("the draw row", () -> Waits.shows(root, screen.get().getString(R.string.shop_roll_luck_draw, "10"))
                && Waits.shows(root, screen.get().getString(R.string.sub_d, "190")));
    }
}

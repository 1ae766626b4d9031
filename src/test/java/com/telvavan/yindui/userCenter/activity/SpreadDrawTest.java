/*
 * Exercises the share page's lucky draw and its winners' marquee against the backend store. The
 * first test grants one draw ticket and draws, then waits for the prize dialog and for the share
 * button that replaces the draw button once no draws are left. It then opens the prize history
 * page from the intent the share page started, and waits for the name of the first history entry
 * fetched through the API. The second test draws once on each of three draw endpoints, then checks
 * that the marquee holds one entry and that the room's winning history counts one.
 */
package com.telvavan.yindui.userCenter.activity;

import static app.presenter2.SignedInUser.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.brarito.echat.R;
import com.sunfusheng.marqueeview.MarqueeView;
import com.telvavan.yindui.bussinessModel.api.bean.PageBean;
import com.telvavan.yindui.lantaren.bean.WinningHistoryBean;
import com.telvavan.yindui.login.bean.User;
import com.telvavan.yindui.shop.bean.RollResultBean;
import com.telvavan.yindui.userCenter.bean.LuckGoodsInfoBean;
import com.telvavan.yindui.userCenter.bean.UserLuckGoodsInfoBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.api.GoodsApi;
import app.api.RoomApi;
import app.api.UserApi;
import app.dialog3.ItemListDialog;
import app.presenter2.SignedInUser;
import backend.BackendStandIn;

/**
 * The share page's lucky draw: with a draw ticket the draw button shows, a draw shows the prize
 * and uses the ticket up, and the prize history page lists what was won. Its winners' feed holds
 * only its own machine's wins.
 */
@RunWith(RobolectricTestRunner.class)
public class SpreadDrawTest {

    /**
     * These are the draw page and the history page it launches; the teardown destroys the history
     * page before the page that started it.
     */
    private ActivityController<SpreadApplicationActivity> screen;
    private ActivityController<PrizeHistoryActivity> history;

    @After
    public void stop() {
        if (history != null) history.pause().stop().destroy();
        if (screen != null) screen.pause().stop().destroy();
        SignedInUser.signOut();
    }

    @Test
    public void aTicketDrawsAPrizeThatTheHistoryLists() throws Exception {
        User user = SignedInUser.signIn("13800000541");
        // Exactly one ticket means a single draw uses it up, which lets the share button take the
        // draw button's place.
        BackendStandIn.store().grantDrawTickets(user.userId, 1);
        screen = Robolectric.buildActivity(SpreadApplicationActivity.class).setup();
        SpreadApplicationActivity page = screen.get();
        Waits.until("the draw button", () -> page.findViewById(R.id.iv_button_checkone).isShown());
        page.findViewById(R.id.iv_button_checkone).performClick();
        Waits.until("the prize", () -> ShadowDialog.getLatestDialog() instanceof ItemListDialog
                && ShadowDialog.getLatestDialog().isShowing());
        Waits.until("the share button, no draws left", () -> page.findViewById(R.id.iv_share_money).isShown());
        // The prize dialog is dismissed so the history tap below reaches the page.
        ShadowDialog.getLatestDialog().dismiss();

        page.findViewById(R.id.tv_button_prizehistory).performClick();
        Waits.until("the history page", () -> shadowOf(page).peekNextStartedActivity() != null);
        history = Robolectric.buildActivity(PrizeHistoryActivity.class, shadowOf(page).getNextStartedActivity()).setup();
        // The expected name comes from the history API, the first entry of a page of 30 from
        // offset 0, so the check does not depend on the prize dialog's layout.
        PageBean<LuckGoodsInfoBean> won = await(o -> UserApi.getLuckUserHistory(0, 30, o));
        String prize = won.getList().get(0).getName();
        Waits.until("the prize listed", () -> Waits.shows(history.get().getWindow().getDecorView(), prize));
    }

    @Test
    public void theFeedHoldsOnlyTheSharePagesWins() throws Exception {
        User user = SignedInUser.signIn("13800000542");
        // The credit of 1000 to balance type 100 and the single ticket give each of the three
        // draws below something to spend.
        BackendStandIn.store().credit(user.userId, 100, 1000);
        BackendStandIn.store().grantDrawTickets(user.userId, 1);
        // A draw on each machine: the egg machine, the room's turntable and the share page.
        SignedInUser.<RollResultBean>await(o -> GoodsApi.drawLuckBalance(1, 0, o));
        SignedInUser.<UserLuckGoodsInfoBean>await(o -> RoomApi.drawLuckGoods(1, 0, 0, 0, o));
        SignedInUser.<UserLuckGoodsInfoBean>await(UserApi::drawLuck);
        screen = Robolectric.buildActivity(SpreadApplicationActivity.class).setup();
        MarqueeView feed = screen.get().findViewById(R.id.marqueeView);
        // One child means only the share page's draw appears; a win from either of the other two
        // machines would add another.
        Waits.until("the share page's own win only", () -> feed.getChildCount() == 1);
        // The room's my-prizes list holds the turntable's draw only.
        PageBean<WinningHistoryBean> room = await(o -> RoomApi.getWinningHistoryGroup("3", 0, 20, o));
        // A total of one shows the room's list counts the turntable draw and neither of the other
        // two.
        assertEquals(1, room.getTotal());
    }
}

package com.telvavan.yindui.userCenter.activity;

import static app.presenter2.SignedInUser.await;
import static org.robolectric.Shadows.shadowOf;

import com.brarito.echat.R;
import com.telvavan.yindui.bussinessModel.api.bean.PageBean;
import com.telvavan.yindui.login.bean.User;
import com.telvavan.yindui.userCenter.bean.LuckGoodsInfoBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.api.UserApi;
import app.dialog3.ItemListDialog;
import app.presenter2.SignedInUser;
import backend.BackendStandIn;

/**
 * The share page's lucky draw: with a draw ticket the draw button shows, a draw shows the prize
 * and uses the ticket up, and the prize history page lists what was won.
 */
@RunWith(RobolectricTestRunner.class)
public class SpreadDrawTest {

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
        BackendStandIn.store().grantDrawTickets(user.userId, 1);
        screen = Robolectric.buildActivity(SpreadApplicationActivity.class).setup();
        SpreadApplicationActivity page = screen.get();
        Waits.until("the draw button", () -> page.findViewById(R.id.iv_button_checkone).isShown());
        page.findViewById(R.id.iv_button_checkone).performClick();
        Waits.until("the prize", () -> ShadowDialog.getLatestDialog() instanceof ItemListDialog
                && ShadowDialog.getLatestDialog().isShowing());
        Waits.until("the share button, no draws left", () -> page.findViewById(R.id.iv_share_money).isShown());
        ShadowDialog.getLatestDialog().dismiss();

        page.findViewById(R.id.tv_button_prizehistory).performClick();
        Waits.until("the history page", () -> shadowOf(page).peekNextStartedActivity() != null);
        history = Robolectric.buildActivity(PrizeHistoryActivity.class, shadowOf(page).getNextStartedActivity()).setup();
        PageBean<LuckGoodsInfoBean> won = await(o -> UserApi.getLuckUserHistory(0, 30, o));
        String prize = won.getList().get(0).getName();
        Waits.until("the prize listed", () -> Waits.shows(history.get().getWindow().getDecorView(), prize));
    }
}

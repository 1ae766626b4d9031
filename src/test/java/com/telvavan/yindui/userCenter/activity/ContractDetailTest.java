/*
 * Checks the contract page for one user, opened through a route bundle carrying the user's id. The
 * page's data is prepared through BackendStandIn.store() and the app's API. Offers are made in the
 * store, made held through a follow request carrying the offer's key, and given weight by gifts
 * between the pair. The tests then agree to an offer on the page, drag rows into a new order and
 * save it, or save with the server stopped. ContractManager is refreshed before the page opens
 * because the page shows level names from it.
 */
package com.telvavan.yindui.userCenter.activity;

import static app.presenter2.SignedInUser.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarito.echat.R;
import com.telvavan.yindui.bussinessModel.api.bean.UserContractInfoBean;
import com.telvavan.yindui.login.bean.User;
import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.userCenter.bean.GoodsNumInfoBean;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import app.api.GiftApi;
import app.api.UserApi;
import app.manager.ContractManager;
import app.presenter2.SignedInUser;
import app.room.api.NoticeApi;
import backend.BackendStandIn;
import router.RouteNavigator;

/**
 * The contract page: a contract offered to the user waits there, and agreeing makes it held; a
 * contract's level and score grow with the gifts the pair gave each other, and the order the
 * user drags his contracts into stays.
 */
@RunWith(RobolectricTestRunner.class)
public class ContractDetailTest {

    /**
     * Reassigned by open(), and stop() destroys whichever page was built last.
     */
    private ActivityController<ContractDetailActivity> screen;

    @After
    public void stop() {
        if (screen != null) screen.pause().stop().destroy();
        SignedInUser.signOut();
    }

    @Test
    public void anOfferAgreedOnThePageIsHeld() throws Exception {
        User mate = SignedInUser.signIn("13800000561");
        User me = SignedInUser.signIn("13800000562");
        // The offer goes from mate to me and waits on me's page until it is agreed.
        BackendStandIn.store().offerContract(mate.userId, me.userId, 1);

        Bundle data = new Bundle();
        data.putInt(ContractDetailActivity.USER_ID_KEY, me.userId);
        screen = Robolectric.buildActivity(ContractDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ContractDetailActivity.class).putExtra(RouteNavigator.EXTRA_ROUTE_DATA, data)).setup();
        View root = screen.get().getWindow().getDecorView();
        // The offer's row must show the mate's nickname and the 同意 button together.
        Waits.until("the offer", () -> Waits.shows(root, mate.nickName) && Waits.shows(root, "同意"));
        View agree = screen.get().findViewById(R.id.tv_agree);
        agree.performClick();
        Waits.until("agreed", () -> Waits.shows(root, "已同意"));

        // The server's list for me must hold exactly one contract after the agreement.
        List<UserContractInfoBean> held = await(o -> UserApi.getUserContracts(me.userId, o));
        assertEquals(1, held.size());
    }

    @Test
    public void contractsGrowWithGiftsAndKeepTheOrderDraggedTo() throws Exception {
        User first = SignedInUser.signIn("13800000575");
        User second = SignedInUser.signIn("13800000576");
        User me = SignedInUser.signIn("13800000577");
        for (User mate : new User[]{first, second}) {
            // Each offer's key is sent in a follow request from me's session, which is what the
            // test relies on to make both contracts held. The last argument is 1 for the first
            // mate and 2 for the second.
            String key = BackendStandIn.store().offerContract(mate.userId, me.userId, mate == first ? 1 : 2);
            await(o -> new NoticeApi().requestFollowUser(UserInfo.buildUser(mate), key, o));
        }
        // The first mate gives 15 棒棒糖 (150 coins) after the contract began: Lv.2, 150 of its 300.
        SignedInUser.use(first);
        // 150 coins pay for 15 of gift 1002, which works out to 10 coins each.
        BackendStandIn.store().credit(first.userId, 100, 150);
        SignedInUser.<GoodsNumInfoBean>await(o -> GiftApi.sendUserGift(String.valueOf(me.userId), 1002, 15, 1, 1, "", o));
        // Switching back to me makes me's session load the page.
        SignedInUser.use(me);

        // The contract levels, which the app loads at login.
        ContractManager.getInstance().refresh();
        // Waiting on the name of level 1 shows the refresh has finished.
        Waits.until("the levels", () -> ContractManager.getInstance().getContractName(1) != null);
        View root = open(me).getWindow().getDecorView();
        // 150/300 is the first contract's score against its level's 300, and the second mate's
        // nickname shows that both rows are loaded.
        Waits.until("the contracts", () -> Waits.shows(root, "150/300") && Waits.shows(root, second.nickName));
        assertTrue(Waits.shows(root, "CP·2级"));
        // 编辑, the second dragged above the first by its handle, 完成.
        Waits.tap(root, screen.get().getString(R.string.edit));
        RecyclerView rows = root.findViewById(R.id.recycler_view_item);
        // The sort handles appear only once 编辑 has put the list into editing.
        Waits.until("the handles", () -> rows.getChildAt(1).findViewById(R.id.iv_sort).isShown());
        Rect list = Waits.rect(rows), handle = Waits.rect(rows.getChildAt(1).findViewById(R.id.iv_sort));
        // The coordinates are made relative to the list, because dispatchTouchEvent on rows
        // expects positions within that view.
        float x = handle.centerX() - list.left, y = handle.centerY() - list.top;
        // Frames come one each 16 ms, as on a phone, so that the drag's scrolling at the list's edge ends.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        // Every event shares this down time, and each move is stamped 16 ms after the one before.
        long at = SystemClock.uptimeMillis();
        rows.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves of one handle height each go upward, with 16 ms of looper time run after each
        // so that frames play. With a 40 px handle, the finger ends 400 px above where it started,
        // well past the first row.
        for (int step = 1; step <= 10; step++) {
            rows.dispatchTouchEvent(MotionEvent.obtain(at, at + step * 16, MotionEvent.ACTION_MOVE, x, y - step * handle.height(), 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        rows.dispatchTouchEvent(MotionEvent.obtain(at, at + 200, MotionEvent.ACTION_UP, x, y - 10 * handle.height(), 0));
        // The finish label takes one tap a second, so the test waits that long before tapping it.
        Thread.sleep(1000);
        Waits.tap(root, screen.get().getString(R.string.finish));
        // The label reading 编辑 again shows that editing has ended after 完成.
        Waits.until("the order kept", () -> Waits.shows(root, screen.get().getString(R.string.edit)));

        // The page is destroyed and rebuilt, so the order it shows next comes from a fresh load
        // and not from the old page's state.
        screen.pause().stop().destroy();
        View again = open(me).getWindow().getDecorView();
        // The check waits for the list view to exist and hold two rows, with the second mate's
        // nickname in the top row.
        Waits.until("the second first", () -> again.findViewById(R.id.recycler_view_item) != null
                && ((RecyclerView) again.findViewById(R.id.recycler_view_item)).getChildCount() == 2
                && Waits.shows(((RecyclerView) again.findViewById(R.id.recycler_view_item)).getChildAt(0), second.nickName));
    }

    @Test
    public void anOrderThatFailsToSaveLeavesTheEditing() throws Exception {
        User mate = SignedInUser.signIn("13800000833");
        User me = SignedInUser.signIn("13800000834");
        String key = BackendStandIn.store().offerContract(mate.userId, me.userId, 1);
        await(o -> new NoticeApi().requestFollowUser(UserInfo.buildUser(mate), key, o));
        ContractManager.getInstance().refresh();
        Waits.until("the levels", () -> ContractManager.getInstance().getContractName(1) != null);
        View root = open(me).getWindow().getDecorView();
        Waits.until("the contract", () -> Waits.shows(root, mate.nickName));
        // Editing is entered so that there is an order to save once the server is gone.
        Waits.tap(root, screen.get().getString(R.string.edit));
        RecyclerView rows = root.findViewById(R.id.recycler_view_item);
        Waits.until("the handle", () -> rows.getChildAt(0).findViewById(R.id.iv_sort).isShown());
        // With the server gone, 完成 fails to save: the block is out of editing all the same.
        BackendStandIn.stop();
        Thread.sleep(1000); // the label takes one tap a second
        Waits.tap(root, screen.get().getString(R.string.finish));
        TextView edit = root.findViewById(R.id.tv_edit);
        // getText returns a CharSequence, so contentEquals compares the text. The hidden handle
        // shows the list has also left editing.
        Waits.until("the edit label", () -> screen.get().getString(R.string.edit).contentEquals(edit.getText())
                && !rows.getChildAt(0).findViewById(R.id.iv_sort).isShown());
    }
    /** Opens the user's contract page. */
    private ContractDetailActivity open(User user) {
        // The controller is stored in screen so that stop() destroys it. Any earlier page must be
        // destroyed before this is called, as the drag test does, or its controller is
        // overwritten.
        Bundle data = new Bundle();
        data.putInt(ContractDetailActivity.USER_ID_KEY, user.userId);
        screen = Robolectric.buildActivity(ContractDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ContractDetailActivity.class).putExtra(RouteNavigator.EXTRA_ROUTE_DATA, data)).setup();
        return screen.get();
    }
}

/*
 * Tests the praise list screen under Robolectric: each test signs in fresh users, has them praise
 * one profile through UserApi.clickUser, switches back to the praised user and then builds
 * UserPraiseListActivity. Waits.until runs the main looper until the shown rows or the recycler's
 * backing list reach the expected state, and fails once its time limit passes. The paging tests
 * drive the SmartRefreshLayout with synthetic touch sequences, so the list must be scrolled and
 * laid out before each drag.
 */
package com.telvavan.yindui.userCenter.activity;

import static app.presenter2.SignedInUser.await;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.telvavan.yindui.base.recyclerView.EasyRecyclerAndHolderView;
import com.telvavan.yindui.login.bean.User;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.api.UserApi;
import app.presenter2.SignedInUser;

/** The praise list: who praised the signed-in user's profile, and how many times. */
@RunWith(RobolectricTestRunner.class)
public class UserPraiseListTest {

    /**
     * Stays null until a test builds the screen, so stop() skips the teardown when a test fails
     * before that point.
     */
    private ActivityController<UserPraiseListActivity> screen;

    @After
    public void stop() {
        // Pause, stop and destroy follow the lifecycle in reverse, and signing out afterwards
        // leaves no user behind for the next test.
        if (screen != null) screen.pause().stop().destroy();
        SignedInUser.signOut();
    }

    @Test
    public void aPraiseIsListedWithItsCount() throws Exception {
        User praised = SignedInUser.signIn("13800000551");
        User fan = SignedInUser.signIn("13800000552");
        // Both praises are made after the fan's sign-in, and switching to the praised user
        // afterwards makes the screen load that user's list, where the fan should show with a
        // count of two.
        await(o -> UserApi.clickUser(praised.userId, o));
        await(o -> UserApi.clickUser(praised.userId, o));
        SignedInUser.use(praised);

        screen = Robolectric.buildActivity(UserPraiseListActivity.class).setup();
        View root = screen.get().getWindow().getDecorView();
        Waits.until("the fan listed", () -> Waits.shows(root, fan.nickName) && Waits.shows(root, "2次赞"));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() throws Exception {
        User praised = SignedInUser.signIn("13800000553");
        for (int i = 0; i < 21; i++) {
            // Each pass signs in a different user, so the praises come from 21 separate fans: i =
            // 0 gives the number ending 610 and i = 20 the one ending 630, none of them shared
            // with the other tests.
            SignedInUser.signIn("138000006" + (10 + i));
            await(o -> UserApi.clickUser(praised.userId, o));
        }
        SignedInUser.use(praised);

        screen = Robolectric.buildActivity(UserPraiseListActivity.class).setup();
        EasyRecyclerAndHolderView list = screen.get().viewDelegate.recyclerView;
        // The first page holds 20 of the 21 fans, so the 21st arrives only with the next page.
        Waits.until("the first page", () -> list.getList().size() == 20);
        // Scrolled to its end, the list is pulled up further.
        list.getRecyclerView().scrollToPosition(19);
        // Idling the looper lets the scroll be laid out before the drag, so the refresh layout
        // sees the list already at its end.
        shadowOf(Looper.getMainLooper()).idle();
        View pulled = list.getSmartRefreshLayout();
        // The finger goes down at y 400, moves to 300 and then 0, and lifts at 0: an upward drag
        // that the refresh layout takes as a load-more. It is the same gesture that pull(list, 19,
        // -400) sends.
        pulled.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 400, 0));
        pulled.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 100, 300, 0));
        pulled.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 100, 0, 0));
        pulled.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, 100, 0, 0));
        Waits.until("the next page", () -> list.getList().size() == 21);
    }

    @Test
    public void afterAPullDownTheNextPageStillLoads() throws Exception {
        User praised = SignedInUser.signIn("13800000554");
        for (int i = 0; i < 21; i++) {
            SignedInUser.signIn("138000006" + (40 + i));
            await(o -> UserApi.clickUser(praised.userId, o));
        }
        SignedInUser.use(praised);

        screen = Robolectric.buildActivity(UserPraiseListActivity.class).setup();
        EasyRecyclerAndHolderView list = screen.get().viewDelegate.recyclerView;
        Waits.until("the first page", () -> list.getList().size() == 20);
        pull(list, 19, -400);
        Waits.until("the next page", () -> list.getList().size() == 21);
        // Pulled down at its top, the list starts again from its first page.
        pull(list, 0, 400);
        // A refresh must bring the list back to exactly one page rather than add to the 21 rows,
        // and the pull after it checks that paging still works after that reset.
        Waits.until("the first page again", () -> list.getList().size() == 20);
        pull(list, 19, -400);
        Waits.until("the next page again", () -> list.getList().size() == 21);
    }

    /** Scrolls the list to the row and drags it by dy (down if positive), as a finger would. */
    private static void pull(EasyRecyclerAndHolderView list, int row, int dy) {
        list.getRecyclerView().scrollToPosition(row);
        shadowOf(Looper.getMainLooper()).idle();
        View pulled = list.getSmartRefreshLayout();
        // Upward drags start low at y 400 and downward ones at the top: with integer division, dy
        // -400 gives points 400, 300 and 0, and dy 400 gives 0, 100 and 400.
        int from = dy < 0 ? 400 : 0;
        pulled.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, from, 0));
        pulled.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 100, from + dy / 4, 0));
        pulled.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 100, from + dy, 0));
        pulled.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, 100, from + dy, 0));
    }
}

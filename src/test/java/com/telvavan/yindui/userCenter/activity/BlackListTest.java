/*
 * Checks the black-list page against the server's black list. The blocks are filed through UserApi
 * before BlackListUserActivity opens, so its first load lists them. A row is selected by clicking
 * it, and the toolbar menu removes the selection. The tests then check the server's list, or the
 * paging that follows the removal. stop() destroys the page and signs out after each test.
 */
package com.telvavan.yindui.userCenter.activity;

import static app.presenter2.SignedInUser.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brarito.echat.R;
import com.telvavan.yindui.login.bean.User;
import com.telvavan.yindui.userCenter.bean.BlackListBean;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.api.UserApi;
import app.http.ConfigCache;
import app.presenter2.SignedInUser;

/**
 * The black-list job: a user blocked from the profile page is listed; selected and removed there,
 * the server's black list no longer holds them.
 */
@RunWith(RobolectricTestRunner.class)
public class BlackListTest {

    /**
     * Null until a test builds the page, so stop() checks it first.
     */
    private ActivityController<BlackListUserActivity> screen;

    @After
    public void stop() {
        if (screen != null) screen.pause().stop().destroy();
        SignedInUser.signOut();
    }

    @Test
    public void aBlockedUserIsListedAndRemoved() throws Exception {
        User other = SignedInUser.signIn("13800000407");
        SignedInUser.signIn("13800000408");
        // The viewer is the last user signed in, so the block is filed by that user against other.
        await(o -> UserApi.addBlackList(ConfigCache.getParam("user_black_add"), String.valueOf(other.userId), o));

        screen = Robolectric.buildActivity(BlackListUserActivity.class).setup();
        View root = screen.get().getWindow().getDecorView();
        Waits.until("the blocked user", () -> Waits.shows(root, other.nickName));
        // Clicking the first row selects it, and the toolbar menu then removes what is selected.
        screen.get().viewDelegate.recyclerView.getChildAt(0).performClick();
        screen.get().findViewById(R.id.toolBarMenu).performClick();
        // The row disappearing shows the page reacted; the server's own list is checked after
        // that.
        Waits.until("the row removed", () -> !Waits.shows(root, other.nickName));

        BlackListBean left = await(o -> UserApi.getBlackList(0, 20, o));
        // An empty answer may come back with a null list, and both cases count as zero.
        assertEquals(0, left.list == null ? 0 : left.list.size());
    }

    @Test
    public void afterARemovalTheNextPageMissesNoBlockedUser() throws Exception {
        List<User> others = new ArrayList<>();
        // 21 blocked users fill a first page of 20 and leave one for the next page. After one is
        // removed, 19 rows show and the next page must bring the one left, for 20 in all.
        for (int i = 0; i < 21; i++) {
            // The phone numbers are built from the loop index (10 to 30), so each sign-in is a
            // distinct user.
            others.add(SignedInUser.signIn("138000008" + (10 + i)));
        }
        // Signing in last makes this user the one who blocks the 21 and views the list.
        SignedInUser.signIn("13800000831");
        for (User other : others) {
            await(o -> UserApi.addBlackList(ConfigCache.getParam("user_black_add"), String.valueOf(other.userId), o));
        }

        screen = Robolectric.buildActivity(BlackListUserActivity.class).setup();
        RecyclerView rows = screen.get().viewDelegate.recyclerView;
        Waits.until("the first page", () -> rows.getAdapter().getItemCount() == 20);
        rows.getChildAt(0).performClick();
        screen.get().findViewById(R.id.toolBarMenu).performClick();
        // 19 rows means the removal went through before the pull starts.
        Waits.until("the row removed", () -> rows.getAdapter().getItemCount() == 19);
        // Scrolled to its end, the list is pulled up further: the one user left is listed too.
        rows.scrollToPosition(18);
        // The main looper is run until idle so that the scroll is laid out before the touches
        // arrive.
        shadowOf(Looper.getMainLooper()).idle();
        View pulled = screen.get().viewDelegate.refreshLayout;
        // A drag on the refresh layout from y 400 up to 0, in steps, then released, is the pull-up
        // that asks for the next page.
        pulled.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 400, 0));
        pulled.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 100, 300, 0));
        pulled.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 100, 0, 0));
        pulled.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, 100, 0, 0));
        Waits.until("the next page", () -> rows.getAdapter().getItemCount() == 20);
    }
}

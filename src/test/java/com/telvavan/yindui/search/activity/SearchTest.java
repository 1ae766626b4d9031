/*
 * Tests set up accounts and rooms against BackendStandIn through API calls that SignedInUser
 * awaits, then sign in as a different user, open SearchActivity, enter a query, and poll the main
 * looper until the result view holds the expected text. Each wait for a new query also checks that
 * the previous query's text has gone, so stale results can't pass. The screen, the local search
 * history table and the session are all shared across tests, so @After destroys the screen,
 * deletes every history row and signs out.
 */
package com.telvavan.yindui.search.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import com.brarito.echat.R;
import com.brarito.echat.StartDriver;
import com.google.android.material.tabs.TabLayout;
import com.telvavan.yindui.common.views.SearchView;
import com.telvavan.yindui.common.views.refresh.AppRefreshFooter;
import com.greendao.gen.LocalSearchBeanDao;
import com.telvavan.yindui.login.bean.TokenBean;
import com.telvavan.yindui.login.bean.User;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import app.api.RoomApi;
import app.api.UserApi;
import app.api.UserRequests;
import app.manager.OwnRoom;
import app.presenter2.SignedInUser;
import app.session.UserSession;
import backend.BackendStandIn;
import data.DatabaseManager;

/**
 * The search job: a search finds a room by a part of its name and is kept in the history, and a
 * user by a part of his name, birthday set or not; a user found shows in a row that reads, with
 * the ban mark while a system admin's ban runs.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    private ActivityController<SearchActivity> screen;

    @After
    public void stop() {
        if (screen != null) screen.pause().stop().destroy();
        // Deleting the history means the exact count of one in the first test isn't thrown off by
        // rows earlier tests left.
        DatabaseManager.getInstance().getDaoSession().getLocalSearchBeanDao().deleteAll();
        SignedInUser.signOut();
    }

    @Test
    public void aRoomIsFoundByPartOfItsName() throws Exception {
        // The room is created by one account and searched by another; each signIn switches the
        // session to the new account.
        SignedInUser.signIn("13800000411");
        SignedInUser.<Object>await(o -> RoomApi.createRoom("晚安电台", 1, "", o));
        SignedInUser.signIn("13800000412");

        screen = Robolectric.buildActivity(SearchActivity.class).setup();
        SearchActivity page = screen.get();
        // The result view must stay hidden until a search runs.
        assertFalse("no results over the search bar yet", page.viewDelegate.resultView.isShown());
        page.viewDelegate.searchInput.setText("晚安");
        // This test searches through the icon, whereas search() fires the keyboard action, so both
        // ways in are covered.
        page.findViewById(R.id.iv_search).performClick();
        // The loop polls for up to 20 s of wall-clock time. Each round idles the looper and
        // sleeps, so posted UI work and background requests both make progress, and the assertion
        // after the loop reports a timeout as a failure.
        long end = System.currentTimeMillis() + 20_000;
        while (!shows(page.viewDelegate.resultView, "晚安电台") && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue("the room found", shows(page.viewDelegate.resultView, "晚安电台"));
        LocalSearchBeanDao history = DatabaseManager.getInstance().getDaoSession().getLocalSearchBeanDao();
        // Exactly one history row must hold the query, so a duplicate entry fails the test.
        assertTrue(history.queryBuilder().where(LocalSearchBeanDao.Properties.Name.eq("晚安")).count() == 1);
    }

    @Test
    public void eachQueryShowsItsOwnRoomsAndAUserNameItsUsers() throws Exception {
        SignedInUser.signIn("13800000413");
        SignedInUser.<Object>await(o -> RoomApi.createRoom("晚安电台", 1, "", o));
        User early = SignedInUser.signIn("13800000414");
        SignedInUser.<Object>await(o -> RoomApi.createRoom("早安电台", 1, "", o));
        SignedInUser.signIn("13800000415");

        screen = Robolectric.buildActivity(SearchActivity.class).setup();
        SearchActivity page = screen.get();
        View results = page.viewDelegate.resultView;
        search(page, "晚安");
        OwnRoom.runUntil(() -> shows(results, "晚安电台"));
        search(page, "早安");
        OwnRoom.runUntil(() -> shows(results, "早安电台") && !shows(results, "晚安电台"));
        search(page, early.nickName);
        // A user row shows "ID:" followed by the user's surfing value, which is how the found user
        // is recognised here.
        OwnRoom.runUntil(() -> shows(results, "ID:" + early.surfing) && !shows(results, "早安电台"));

        // The user's row reads from the left: the head, the name over the ID, the CP button last.
        ArrayList<View> ids = new ArrayList<>();
        results.findViewsWithText(ids, "ID:" + early.surfing, View.FIND_VIEWS_WITH_TEXT);
        // The test climbs from the ID text to the first ancestor that holds fl_relationship, and
        // takes that ancestor as the row.
        View row = ids.get(0);
        while (row.findViewById(R.id.fl_relationship) == null) row = (View) row.getParent();
        Rect head = rect(row.findViewById(R.id.iv_pic)), name = rect(row.findViewById(R.id.id_tv_name)),
                id = rect(ids.get(0)), cp = rect(row.findViewById(R.id.id_tv_cp));
        // The message prints all four rectangles, so a failed layout check shows where each view
        // sat.
        assertTrue(head + " " + name + " " + id + " " + cp, head.right <= name.left && name.bottom <= id.top
                && id.left >= head.right && name.right <= cp.left && cp.width() > 0);
    }

    /**
     * The rectangle is in window coordinates: a view at (10, 20) that is 40 by 30 gives Rect(10,
     * 20, 50, 50).
     */
    private static Rect rect(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight());
    }

    @Test
    public void aUserWhoSetNoBirthdayIsFoundByPartOfHisName() throws Exception {
        SignedInUser.signIn("13800000416");
        String phone = "13800000417";
        SignedInUser.await(o -> UserRequests.sendMobileCode(phone, o));
        JSONObject login = new JSONObject().put("mobile", phone).put("code", BackendStandIn.store().smsCodeSentTo(phone));
        UserSession.getInstance().setToken(SignedInUser.<TokenBean>await(o -> UserRequests.loginThirdParty(login.toString(), 7, o)).token);
        // A new account that skipped its details (no birthday), then named.
        SignedInUser.await(o -> UserRequests.skipUserAttributes(o));
        SignedInUser.await(o -> UserApi.updateUserAttr("{\"1\":\"阿狸小狐\"}", o));
        // The search runs as yet another account.
        SignedInUser.signIn("13800000418");

        screen = Robolectric.buildActivity(SearchActivity.class).setup();
        View results = screen.get().viewDelegate.resultView;
        search(screen.get(), "阿狸");
        OwnRoom.runUntil(() -> shows(results, "阿狸小狐"));
    }

    /**
     * NATIVE graphics lets savePicture at the end record real pixels of the rendered rows.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aBannedUsersRowShowsTheBanMarkAndAnOrdinaryUsersNone() throws Exception {
        User banned = SignedInUser.signIn("13800000421");
        User ordinary = SignedInUser.signIn("13800000422");
        // A system admin bans the first for ten minutes, then looks both up.
        User admin = SignedInUser.signIn("13800000423");
        BackendStandIn.store().setUserType(admin.userId, 97);
        SignedInUser.await(o -> UserApi.revokeUserProhibit(banned.userId, 10, o));

        screen = Robolectric.buildActivity(SearchActivity.class).setup();
        View results = screen.get().viewDelegate.resultView;
        search(screen.get(), "user042");
        // The query must list both accounts, since the wait needs both nicknames shown.
        OwnRoom.runUntil(() -> shows(results, banned.nickName) && shows(results, ordinary.nickName));
        ((TabLayout) results.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // Selecting tab 1 switches to the page whose rows carry iv_ban_state; the one-second idle
        // lets that page lay out before isShown is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(row(results, banned).findViewById(R.id.iv_ban_state).isShown());
        assertFalse(row(results, ordinary).findViewById(R.id.iv_ban_state).isShown());
        StartDriver.savePicture(screen.get(), new File("target/screens/search-banned-row.png"));
    }

    @Test
    public void theUsersNextPageComesAndItsLoadingEnds() throws Exception {
        // 32 users named user05xx: the user page shows 30; a pull up at its end loads the other two,
        // and the loading footer goes away again.
        for (int i = 0; i < 32; i++) SignedInUser.signIn(String.format("138000005%02d", i));
        // The account that runs the search signs in last, from outside that run of numbers.
        SignedInUser.signIn("13800000600");
        screen = Robolectric.buildActivity(SearchActivity.class).setup();
        View results = screen.get().viewDelegate.resultView;
        search(screen.get(), "user05");
        ((TabLayout) results.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // The user page may not exist until the tab switch and results arrive, so the test waits
        // until the tree walk finds it.
        OwnRoom.runUntil(() -> userPage(results) != null);
        SearchView.UserSearchView users = userPage(results);
        OwnRoom.runUntil(() -> users.getList().size() == 30);
        ViewGroup pull = users.getSmartRefreshLayout();
        // The footer is looked for only among the pull layout's direct children.
        View footer = null;
        for (int i = 0; i < pull.getChildCount(); i++) {
            if (pull.getChildAt(i) instanceof AppRefreshFooter) footer = pull.getChildAt(i);
        }
        // footer is reassigned inside the loop, so it can't be captured by the lambda at the end;
        // this copy can.
        View loading = footer;
        // A scroll far past the content leaves the list at its end, so the drag below pulls up to
        // load more.
        users.getRecyclerView().scrollBy(0, 100_000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        long t = SystemClock.uptimeMillis();
        // The drag starts at 90% of the height and moves up by y/12 every 10 ms for ten steps,
        // ending at y/6. For a height of 1000, it goes from 900 in steps of 75 to 150.
        float x = pull.getWidth() / 2f, y = pull.getHeight() * 0.9f;
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            pull.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y - i * y / 12, 0));
        }
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x, y / 6, 0));
        // The footer must be visible straight after release, before the next page arrives.
        assertTrue("the pull loads", loading.isShown());
        OwnRoom.runUntil(() -> users.getList().size() == 32);
        OwnRoom.runUntil(() -> !loading.isShown());
    }

    /**
     * The search is depth-first and returns the first UserSearchView, the view itself before any
     * descendant, or null if there is none.
     */
    private static SearchView.UserSearchView userPage(View view) {
        if (view instanceof SearchView.UserSearchView) return (SearchView.UserSearchView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                SearchView.UserSearchView page = userPage(((ViewGroup) view).getChildAt(i));
                if (page != null) return page;
            }
        }
        return null;
    }

    /**
     * The row is found from the first view whose text contains the nickname, climbing to the
     * nearest ancestor that holds fl_relationship, as the layout check above does.
     */
    private static View row(View results, User user) {
        ArrayList<View> names = new ArrayList<>();
        results.findViewsWithText(names, user.nickName, View.FIND_VIEWS_WITH_TEXT);
        View row = names.get(0);
        while (row.findViewById(R.id.fl_relationship) == null) row = (View) row.getParent();
        return row;
    }

    /**
     * Firing IME_ACTION_SEARCH on the input acts like the keyboard's search key.
     */
    private static void search(SearchActivity page, String text) {
        page.viewDelegate.searchInput.setText(text);
        page.viewDelegate.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /**
     * findViewsWithText with FIND_VIEWS_WITH_TEXT matches text that contains the query, ignoring
     * case, anywhere under root.
     */
    private static boolean shows(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }
}

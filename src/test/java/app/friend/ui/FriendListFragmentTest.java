/*
 * Robolectric tests that sign users in by phone through ChatTestUsers, make server calls with
 * await, and then build the relation wall, search or home activity. They poll with runUntil until
 * the expected rows appear. Controllers a test creates are kept in the two fields so that stop()
 * can destroy them, then clear both friend managers and stop the chat users after every test. Rows
 * are found by rowOf, which climbs from a text view to the nearest ancestor holding a head picture
 * view.
 */
package app.friend.ui;

import static app.chat.ChatTestUsers.await;
import static app.chat.ChatTestUsers.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarito.echat.R;
import com.telvavan.yindui.friend.activity.RelationWallActivity;
import com.telvavan.yindui.friend.activity.SearchUserAndRoomActivity;
import com.telvavan.yindui.login.bean.User;
import com.telvavan.yindui.main.activity.HomeActivity;
import com.telvavan.yindui.userCenter.view.UserNameView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import app.api.FriendApi;
import app.api.GiftApi;
import app.api.GoodsApi;
import com.brarito.echat.StartDriver;
import app.chat.ChatTestUsers;
import app.manager.FriendManager;
import app.manager.FriendManager3;
import app.manager.GoodsManager;
import app.manager.GoodsLoad;
import app.session.UserSession;
import com.telvavan.yindui.userCenter.activity.Waits;
import app.download2.StaticResourceManager;
import backend.BackendStandIn;
import com.telvavan.yindui.userCenter.bean.GoodsNumInfoBean;

/**
 * The friend-list job: once an application is agreed, the relation wall loads the friend list
 * from the server (FriendManager3) and shows the new friend by name; its search icon opens the
 * search page, whose bar holds back, the field and search in one row over the results; the home
 * screen's chat tab shows the friend's row with his head, and the helper's row no friend's intimacy.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendListFragmentTest {

    /**
     * Set only by the test that opens the relation wall; otherwise it stays null, which stop()
     * checks.
     */
    private ActivityController<RelationWallActivity> screen;
    /**
     * Written by chatTab(), so only the last home activity a test built is destroyed in stop().
     */
    private ActivityController<HomeActivity> home;

    @After
    public void stop() {
        if (screen != null) screen.pause().stop().destroy();
        if (home != null) home.pause().stop().destroy();
        // Both singletons are cleared so that one test's friends do not show up in the next.
        FriendManager3.getInstance().clearAll();
        FriendManager.getInstance().clearAll();
        ChatTestUsers.stop();
    }

    @Test
    public void anAgreedFriendIsShownOnTheRelationWall() throws Exception {
        ChatTestUsers users = new ChatTestUsers();
        User friend = users.signIn("13800000071", true);
        User me = users.signIn("13800000072", true);
        // Sent as the user signed in last, me, to friend.
        await(o -> FriendManager.getInstance().sendApplyRequest(friend.userId, 1, "", o));
        // The friend signs in again so that the agree call comes from the user who received the
        // application.
        users.signIn("13800000071", true);
        await(o -> FriendApi.agreeFriendApply(String.valueOf(me.userId), "", o));
        // Back as me, whose relation wall must list the friend.
        users.signIn("13800000072", true);

        screen = Robolectric.buildActivity(RelationWallActivity.class).setup();
        RecyclerView list = screen.get().findViewById(R.id.recycler_view_relation_wall);
        // Polls until the adapter holds the loaded list; the RecyclerView has no child rows until
        // it is measured and laid out below.
        runUntil(() -> list.getAdapter().getItemCount() > 0);
        // Unspecified measure specs, then a fixed 1080 by 1920 layout, make the list bind and
        // attach rows for the visible items so getChildCount counts them.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        boolean shown = false;
        for (int i = 0; i < list.getChildCount(); i++) {
            UserNameView name = list.getChildAt(i).findViewById(R.id.tv_user_name);
            // OR-accumulates, so any attached row whose name view equals the friend's nickname
            // passes; rows without a name view are skipped.
            shown |= name != null && friend.nickName.equals(name.getText());
        }
        assertTrue(shown);

        // The click only records an intent, because Robolectric starts no activity; the search
        // page is built from that recorded intent.
        screen.get().findViewById(R.id.toolBarMenuIcon_2).performClick();
        ActivityController<SearchUserAndRoomActivity> search = Robolectric.buildActivity(SearchUserAndRoomActivity.class,
                shadowOf(screen.get()).getNextStartedActivity()).setup();
        Rect back = rect(search.get().findViewById(R.id.iv_back));
        Rect field = rect(search.get().findViewById(R.id.et_search_content));
        Rect go = rect(search.get().findViewById(R.id.iv_search));
        Rect results = rect(search.get().findViewById(R.id.fl_result));
        search.pause().stop().destroy();
        // The one-row rule: back has a width, the field starts at or after back's right edge, and
        // search starts at or after the field's right edge with a width of its own.
        assertTrue(back.width() > 0 && field.left >= back.right && go.left >= field.right && go.width() > 0);
        // The results frame must start at or below the lowest bottom edge of the three bar views.
        assertTrue(results.top >= Math.max(back.bottom, Math.max(field.bottom, go.bottom)));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theChatTabsHelperRowPreviewsGoodsAFriendGave() throws Exception {
        ChatTestUsers users = new ChatTestUsers();
        User me = users.signIn("13800000075", true);
        User giver = users.signIn("13800000076", true);
        BackendStandIn.store().credit(giver.userId, 100, 1000);
        // Made while the giver is the user signed in last, with me as the receiver.
        ChatTestUsers.<List<GoodsNumInfoBean>>await(o -> GoodsApi.giveGoods(3101, 1, me.userId, "", o));
        // chatTabWithGoods signs the receiver in again, so the home screen is opened as him.
        View tab = chatTabWithGoods(users, "13800000075");
        // Waits until both the helper's name and the gift preview text appear somewhere in the
        // window.
        runUntil(() -> Waits.shows(tab, "小助手") && Waits.shows(tab, "[礼物]"));
        // The time label of the helper's row must read exactly the text expected for a message
        // that has just arrived.
        assertEquals("刚刚", ((TextView) rowOf(tab, "小助手").findViewById(R.id.tv_active_time)).getText().toString());
        // NATIVE graphics mode makes the drawing produce real pixels, which are saved under
        // target/screens.
        StartDriver.savePicture(home.get(), new java.io.File("target/screens/home-chat-helper.png"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theChatTabsHelperRowShowsNoFriendsIntimacy() throws Exception {
        ChatTestUsers users = new ChatTestUsers();
        // me is read from the session after both befriend calls, so it is whichever user befriend
        // left signed in.
        User[] friends = {users.befriend("13800000077", "13800000079"), users.befriend("13800000078", "13800000079")};
        int me = UserSession.getInstance().getUser().userId;
        for (int n = 1; n <= 2; n++) {
            // An effectively final copy of n for the lambda.
            int count = n;
            BackendStandIn.store().credit(friends[n - 1].userId, 100, 1000);
            // The phone is derived from n: n=1 gives the suffix 77 and n=2 gives 78, the two
            // friends' phones. Friend n sends n gifts.
            users.<GoodsNumInfoBean>as("1380000007" + (6 + n), o -> GiftApi.sendUserGift(String.valueOf(me), 1002, count, 1, 1, "", o));
        }
        View tab = chatTabWithGoods(users, "13800000079");
        // Both friends' rows must be drawn before the helper's message arrives.
        runUntil(() -> Waits.shows(tab, friends[0].nickName) && Waits.shows(tab, friends[1].nickName));
        // The helper's row comes on top once friends' rows were drawn, and takes one of theirs.
        users.<List<GoodsNumInfoBean>>as("13800000077", o -> GoodsApi.giveGoods(3101, 1, me, "", o));
        runUntil(() -> Waits.shows(tab, "小助手"));
        for (String name : new String[]{"小助手", friends[0].nickName, friends[1].nickName}) {
            String cp = ((TextView) rowOf(tab, name).findViewById(R.id.tv_cp_num)).getText().toString();
            // The helper's intimacy text must be empty, while each friend's must parse to a
            // positive integer. The failure message carries the name and the text.
            assertTrue(name + " " + cp, name.equals("小助手") ? cp.isEmpty() : Integer.parseInt(cp) > 0);
        }
        StartDriver.savePicture(home.get(), new java.io.File("target/screens/home-chat-helper-cp.png"));
    }

    /** Home's chat tab, opened as the user of that phone once the goods catalogue is loaded. */
    private View chatTabWithGoods(ChatTestUsers users, String phone) throws Exception {
        // The catalogue must be loaded before the home screen is built; GoodsLoad.until polls
        // until goods id 4001 is found.
        StaticResourceManager.getInstance().fetchResource("goods");
        GoodsLoad.until(() -> GoodsManager.getInstance().findGoodsById(4001) != null);
        // Signing in after the load makes this phone's user the session user that the home screen
        // opens as.
        users.signIn(phone, true);
        return chatTab();
    }

    private View chatTab() {
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        // Clicking the message tab switches to the chat list. The whole decor view is returned, so
        // searches cover every view in the window.
        home.get().findViewById(R.id.rl_message).performClick();
        return home.get().getWindow().getDecorView();
    }

    /** The conversation row that shows the name. */
    private static View rowOf(View tab, String name) {
        ArrayList<View> names = new ArrayList<>();
        // The name is matched anywhere in the window and the first match is used, so a name shown
        // twice resolves to the earlier one in traversal order.
        tab.findViewsWithText(names, name, View.FIND_VIEWS_WITH_TEXT);
        View row = (View) names.get(0).getParent();
        while (row.findViewById(R.id.iv_pic) == null) row = (View) row.getParent();
        return row;
    }

    private static Rect rect(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight());
    }

    @Test
    public void theChatTabsRowsShowTheFriendsHeads() throws Exception {
        User friend = new ChatTestUsers().befriend("13800000073", "13800000074");
        // The tab opens as whichever user befriend left signed in.
        View tab = chatTab();
        runUntil(() -> Waits.shows(tab, friend.nickName));
        // The head is the inner picture view inside the row's iv_pic view.
        ImageView head = rowOf(tab, friend.nickName).findViewById(R.id.iv_pic).findViewById(R.id.iv_user_pic_view_pic);
        // The picture loads asynchronously, so the test polls until a drawable is set.
        runUntil(() -> head.getDrawable() != null);
    }
}

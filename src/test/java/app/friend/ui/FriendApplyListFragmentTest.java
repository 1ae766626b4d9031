/*
 * Runs friend-application flows with test accounts signed in through ChatTestUsers or
 * SignedInUser. One user applies to another, the receiver signs back in, and FriendApplyActivity
 * or HomeActivity is built and checked. Before rows are read, the RecyclerView is forced through a
 * measure and a layout at 1080×1920. await and runUntil come statically from ChatTestUsers, and
 * FriendManager and the chat users are cleared after each test.
 */
package app.friend.ui;

import static app.chat.ChatTestUsers.await;
import static app.chat.ChatTestUsers.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarito.echat.R;
import com.telvavan.yindui.friend.activity.FriendApplyActivity;
import com.telvavan.yindui.friend.bean.resp.FriendListInfoBean;
import com.telvavan.yindui.login.bean.User;
import com.telvavan.yindui.main.activity.HomeActivity;

import java.util.Calendar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.api.FriendApi;
import app.api.UserApi;
import app.chat.ChatTestUsers;
import app.manager.FriendManager;
import app.presenter2.SignedInUser;
import app.util3.JsonUtils;

/**
 * The friend-application job: one user applies through FriendManager; the other opens the
 * application list, sees the asker's row and accepts it, which makes them friends on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendApplyListFragmentTest {

    private ActivityController<FriendApplyActivity> screen;
    private ActivityController<HomeActivity> home;

    @After
    public void stop() {
        // The app's activity tracker is a singleton: the screen is closed for the next test.
        if (screen != null) screen.pause().stop().destroy();
        if (home != null) home.pause().stop().destroy();
        // clearAll empties the FriendManager singleton so one test's applications cannot show in
        // the next.
        FriendManager.getInstance().clearAll();
        ChatTestUsers.stop();
    }

    @Test
    public void anApplicationIsListedAndAcceptingItMakesFriends() throws Exception {
        ChatTestUsers users = new ChatTestUsers();
        // The receiver signs in first and the asker second, so the request below goes out as the
        // asker; signing the receiver in again switches back.
        User receiver = users.signIn("13800000051", true);
        User asker = users.signIn("13800000052", true);
        await(o -> FriendManager.getInstance().sendApplyRequest(receiver.userId, 1, "", o));
        users.signIn("13800000051", true);

        screen = Robolectric.buildActivity(FriendApplyActivity.class).setup();
        RecyclerView list = screen.get().findViewById(R.id.recycler_view);
        runUntil(() -> list.getAdapter().getItemCount() == 1);
        // measure(0, 0) passes UNSPECIFIED specs; the layout then fixes the bounds so
        // getChildAt(0) returns a laid-out row.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        View row = list.getChildAt(0);
        assertEquals(asker.nickName, ((TextView) row.findViewById(R.id.tv_name)).getText().toString());

        // Acceptance is seen as the state button turning disabled; the list is measured and laid
        // out again on each poll so the child read reflects the adapter's latest data.
        row.findViewById(R.id.tv_state).performClick();
        runUntil(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            return !list.getChildAt(0).findViewById(R.id.tv_state).isEnabled();
        });
        // Checks the server as well: the receiver's friend list JSON must contain the asker's
        // userId.
        FriendListInfoBean friends = await(o -> FriendApi.getAllFriends(0, o));
        assertTrue(JsonUtils.toJson(friends), JsonUtils.toJson(friends).contains("\"userId\":" + asker.userId));
    }

    @Test
    public void anAskerOnHisBirthdayShowsHisFullAge() throws Exception {
        // Born on this day of the last leap year: today (a common year, after February) is his
        // birthday, and his row counts the whole years.
        Calendar now = Calendar.getInstance();
        // Integer division gives the largest multiple of 4 at or below last year: if last year is
        // 4k+3, born is 4k.
        int born = (now.get(Calendar.YEAR) - 1) / 4 * 4;
        // The birthday goes under key "4" as year-month-day; Calendar.MONTH is zero-based, hence
        // the +1.
        String birthday = String.format("{\"4\":\"%d-%02d-%02d\"}", born, now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH));
        ChatTestUsers users = new ChatTestUsers();
        User receiver = users.signIn("13800000057", true);
        users.signIn("13800000058", true);
        // The asker, current after the second sign-in, sets his own birthday before applying.
        await(o -> UserApi.updateUserAttr(birthday, o));
        await(o -> FriendManager.getInstance().sendApplyRequest(receiver.userId, 1, "", o));
        users.signIn("13800000057", true);

        screen = Robolectric.buildActivity(FriendApplyActivity.class).setup();
        RecyclerView list = screen.get().findViewById(R.id.recycler_view);
        runUntil(() -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        String shown = ((TextView) list.getChildAt(0).findViewById(R.id.tv_city)).getText().toString();
        // The row text must begin with the year difference followed by 岁·; if born is three years
        // back, it starts with 3岁·.
        assertTrue(shown, shown.startsWith((now.get(Calendar.YEAR) - born) + "岁·"));
    }

    @Test
    public void theChatTabCountsTheApplicationsTheLoginLoads() throws Exception {
        User asker = SignedInUser.signIn("13800000053");
        User receiver = SignedInUser.signIn("13800000054");
        SignedInUser.use(asker);
        // The application goes through FriendApi rather than FriendManager, so the home screen
        // starts with nothing loaded locally.
        await(o -> FriendApi.applyFriend(String.valueOf(receiver.userId), 1, "", o));
        SignedInUser.use(receiver);
        // A saved session: the home screen opens while the login's loads run, the applications
        // last (FriendManager's part of UserSession.onLoginSuccess).
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        // The message tab is opened before loadData, so the badge is in place while the
        // applications arrive last.
        home.get().findViewById(R.id.rl_message).performClick();
        FriendManager.getInstance().loadData();
        runUntil(() -> {
            TextView badge = home.get().findViewById(R.id.tv_apply_num);
            // The null check covers a badge not yet in the hierarchy; contentEquals compares its
            // CharSequence with the string.
            return badge != null && badge.isShown() && "1".contentEquals(badge.getText());
        });
    }

    @Test
    public void clearingAllApplicationsShowsTheEmptyPage() throws Exception {
        ChatTestUsers users = new ChatTestUsers();
        User receiver = users.signIn("13800000055", true);
        users.signIn("13800000056", true);
        await(o -> FriendManager.getInstance().sendApplyRequest(receiver.userId, 1, "", o));
        users.signIn("13800000055", true);

        screen = Robolectric.buildActivity(FriendApplyActivity.class).setup();
        RecyclerView list = screen.get().findViewById(R.id.recycler_view);
        runUntil(() -> list.getAdapter().getItemCount() == 1);
        // Tapping the toolbar's left menu and idling leaves its sheet as the latest dialog.
        screen.get().findViewById(R.id.toolBarLeftMenu).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The sheet's first row is its header; the second confirms.
        ListView sheet = ShadowDialog.getLatestDialog().findViewById(R.id.lv_content_dialog);
        // Position 1 is the confirming row; the null view and the id 111 are passed as given.
        sheet.performItemClick(null, 1, 111L);
        runUntil(() -> list.getAdapter().getItemCount() == 0);
        // Once the count is 0, the empty layout inside failed_view must be visible.
        assertTrue(screen.get().findViewById(R.id.failed_view).findViewById(R.id.rl_empty).isShown());
    }
}

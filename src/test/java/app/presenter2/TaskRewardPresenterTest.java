package app.presenter2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.telvavan.yindui.main.bean.UserTaskInfoBean;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.api.AppApi;
import app.contract3.TaskRewardContract;
import app.dialog2.TaskRewardDialog;
import app.download2.StaticResourceManager;
import app.manager.BackpackManager;
import app.manager.GoodsManager;
import app.manager.GoodsLoad;
import app.manager.OwnRoom;

/**
 * The room-list task reward: the get_goods_80 reward set up at login is held by the presenter and,
 * on the 30th page loaded after a refresh, shown in a dialog with the goods' name and claimed (the
 * goods come into the package, the task ends taken).
 */
@RunWith(RobolectricTestRunner.class)
public class TaskRewardPresenterTest {

    private ActivityController<Activity> screen;
    /**
     * Counts showRoomList calls so far; the refresh and each later page add one, and pages waits
     * on this count.
     */
    private final AtomicInteger lists = new AtomicInteger();
    private final TaskRewardContract.TaskRewardView view = (TaskRewardContract.TaskRewardView) Proxy.newProxyInstance(
            getClass().getClassLoader(), new Class<?>[]{TaskRewardContract.TaskRewardView.class},
            (proxy, m, args) -> {
                // Object methods such as equals, hashCode and toString are answered by the test
                // instance; every other view method does nothing and returns null.
                if (m.getDeclaringClass() == Object.class) return m.invoke(this, args);
                if (m.getName().equals("showRoomList")) lists.incrementAndGet();
                return null;
            });

    @After
    public void signOut() {
        // The dialog class keeps its show count in static state, which outlives this test.
        TaskRewardDialog.resetShowCount();
        // screen is still null if the test failed before building it.
        if (screen != null) screen.pause().stop().destroy();
        SignedInUser.signOut();
    }

    @Test
    public void theThirtiethPageShowsAndClaimsTheReward() throws Exception {
        SignedInUser.signIn("13800000092");
        AppApi.initTaskUser(); // as the login does
        // Polls for up to 20 s until exactly one task reads state 1.
        long end = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < end) {
            List<UserTaskInfoBean> tasks = SignedInUser.await(AppApi::getTaskGroupUserInfo);
            if (tasks.size() == 1 && tasks.get(0).state == 1) break;
        }
        // The goods, which the app loads at its start.
        StaticResourceManager.getInstance().fetchResource("goods");
        // The dialog takes the reward's name from this catalogue, so goods 1001 must be loaded
        // before any page is requested.
        GoodsLoad.until(() -> GoodsManager.getInstance().findGoodsById(1001) != null);
        screen = Robolectric.buildActivity(Activity.class).setup();
        TaskRewardPresenter presenter = new TaskRewardPresenter(view);

        // Page numbers skip 1, so the count after page n is n: the refresh gives 1, page 2 gives 2
        // and page 31 gives 31. No dialog may exist before the request for page 31.
        presenter.requestRoomList(0, true, "", 0, 0);
        pages(1);
        for (int page = 2; page <= 31; page++) {
            assertEquals(null, ShadowDialog.getLatestDialog());
            presenter.requestRoomList(page, false, "", 0, 0);
            pages(page);
        }
        assertTrue(ShadowDialog.getLatestDialog() instanceof TaskRewardDialog);
        // The reward is shown with the name the goods catalogue gives it: 80 roses.
        View rewards = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        OwnRoom.runUntil(() -> shows(rewards, "玫瑰") && shows(rewards, "x80"));
        // Claimed: the roses are in the package.
        OwnRoom.runUntil(() -> BackpackManager.getInstance().findPackage(1001) != null
                && BackpackManager.getInstance().findPackage(1001).getGoodsNum() == 80);
        assertEquals(3, SignedInUser.<List<UserTaskInfoBean>>await(AppApi::getTaskGroupUserInfo).get(0).state);
    }

    private static boolean shows(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    /**
     * Advances the main looper in 10 ms steps, with short real sleeps between them, until count
     * lists are seen or 20 s pass; the exact assert also fails if a call is extra.
     */
    private void pages(int count) throws Exception {
        long end = System.currentTimeMillis() + 20_000;
        while (lists.get() < count && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(5);
        }
        assertEquals(count, lists.get());
    }
}

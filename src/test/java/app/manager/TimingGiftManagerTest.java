package app.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.brarito.echat.R;
import com.telvavan.yindui.lantaren.activity.RoomActivity;
import com.telvavan.yindui.lantaren.bean.RoomInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.BackendStandIn;

/**
 * The timed-gift job: entering a room starts the first rule's countdown; when it has run, the
 * server counts the rule done, and receiving the reward puts its goods in the backpack.
 */
@RunWith(RobolectricTestRunner.class)
public class TimingGiftManagerTest {

    private ActivityController<RoomActivity> room;

    @After
    public void stop() {
        if (room != null) room.pause().stop().destroy();
        OwnRoom.signOut();
    }

    @Test
    public void aRuleRunInTheRoomEarnsItsGoodsInTheBackpack() throws Exception {
        BackendStandIn.start();
        // The first rule takes a second here; the next ones take long enough not to end in the test.
        BackendStandIn.store().setTimeRuleMs(1000, 600_000, 600_000);
        assertTrue(OwnRoom.enter("13800000131") instanceof RoomInfo);
        // The package as the server holds it, not as an earlier test of this class left it.
        BackpackManager.getInstance().fetchPackages(false);
        OwnRoom.runUntil(() -> BackpackManager.getInstance().findPackage(1001) == null);

        TimingGiftManager timing = TimingGiftManager.getInstance();
        OwnRoom.runUntil(() -> timing.state.getAvailableNum() == 1);
        timing.sendRewardGoods();
        OwnRoom.runUntil(() -> BackpackManager.getInstance().findPackage(1001) != null);

        assertEquals(1, BackpackManager.getInstance().findPackage(1001).getGoodsNum());
        assertEquals(0, timing.state.getAvailableNum());
        // The second rule runs now.
        assertEquals("time_2", timing.state.currentConfig().getRuleNo());
    }

    @Test
    public void aGiftClaimedInTheRoomFliesToTheGiftButton() throws Exception {
        BackendStandIn.start();
        BackendStandIn.store().setTimeRuleMs(1000, 600_000, 600_000);
        assertTrue(OwnRoom.enter("13800000132") instanceof RoomInfo);
        room = Robolectric.buildActivity(RoomActivity.class).setup();
        TimingGiftManager timing = TimingGiftManager.getInstance();
        OwnRoom.runUntil(() -> timing.state.getAvailableNum() == 1);
        View timed = room.get().findViewById(R.id.tg);
        View gift = room.get().findViewById(R.id.iv_gift);
        timed.performClick();
        // The goods fly off the timed gift and land on the gift button (10 px short of its left edge).
        OwnRoom.runUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && !shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        View flown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(x(gift) - x(timed) - 10, flown.getTranslationX(), 0.5f);
    }

    private static int x(View v) {
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        return at[0];
    }
}

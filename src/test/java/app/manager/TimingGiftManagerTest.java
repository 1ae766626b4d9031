package app.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.telvavan.yindui.lantaren.bean.RoomInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendStandIn;

/**
 * The timed-gift job: entering a room starts the first rule's countdown; when it has run, the
 * server counts the rule done, and receiving the reward puts its goods in the backpack.
 */
@RunWith(RobolectricTestRunner.class)
public class TimingGiftManagerTest {

    @After
    public void stop() {
        OwnRoom.signOut();
    }

    @Test
    public void aRuleRunInTheRoomEarnsItsGoodsInTheBackpack() throws Exception {
        BackendStandIn.start();
        // The first rule takes a second here; the next ones take long enough not to end in the test.
        BackendStandIn.store().setTimeRuleMs(1000, 600_000, 600_000);
        assertTrue(OwnRoom.enter("13800000131") instanceof RoomInfo);

        TimingGiftManager timing = TimingGiftManager.getInstance();
        OwnRoom.runUntil(() -> timing.state.getAvailableNum() == 1);
        timing.sendRewardGoods();
        OwnRoom.runUntil(() -> BackpackManager.getInstance().findPackage(1001) != null);

        assertEquals(1, BackpackManager.getInstance().findPackage(1001).getGoodsNum());
        assertEquals(0, timing.state.getAvailableNum());
        // The second rule runs now.
        assertEquals("time_2", timing.state.currentConfig().getRuleNo());
    }
}

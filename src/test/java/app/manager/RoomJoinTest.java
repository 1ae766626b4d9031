package app.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.telvavan.yindui.lantaren.bean.RoomInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The voice-room job: a signed-in user opens a room and joins it through LantaRenManager, as
 * RoomJoinHelper does (room info, join, the voice engine's login, then the seats), against the
 * backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomJoinTest {

    @After
    public void signOut() {
        OwnRoom.signOut();
    }

    @Test
    public void theOwnerJoinsTheRoomAndHoldsIt() throws Exception {
        Object result = OwnRoom.enter("13800000021");

        assertTrue("joined, not failed with " + result, result instanceof RoomInfo);
        int roomId = ((RoomInfo) result).getRoomId();
        assertTrue(LantaRenManager.getInstance().hasRoom());
        assertEquals(roomId, LantaRenManager.getInstance().getRoomId());
        assertTrue(LantaRenManager.getInstance().isRoomOwner());
    }
}

package app.chat.listener;

import static app.manager.OwnRoom.runUntil;

import com.telvavan.yindui.lantaren.bean.RoomInfo;
import com.telvavan.yindui.lantaren.bean.RoomInfo;
import com.telvavan.yindui.login.bean.User;
import com.telvavan.yindui.login.bean.UserInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.api.RoomApi;
import app.chat.rongyun.RongCloudManager;
import app.manager.OwnRoom;
import app.manager.RoomUserCache;
import app.presenter2.SignedInUser;
import app.session.UserSession;

/**
 * The room-message job: when someone enters the room, the server tells the room through the IM
 * chat room (room message 1); the owner's RoomMessageDispatcher routes it to its handlers, and the
 * newcomer is among the room's users.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomMessageDispatcherTest {

    @After
    public void signOut() {
        OwnRoom.signOut();
    }

    @Test
    public void anEntryReachesTheRoomsUserList() throws Exception {
        // The IM set-up the splash screen makes (the app's message types registered).
        RongCloudManager.getInstance().initRongCloud(null);
        int roomId = ((RoomInfo) OwnRoom.enter("13800000111")).getRoomId();
        User owner = UserSession.getInstance().getUser();
        // The visitor enters once the room's own load of its users has answered (the owner is in
        // it): an answer counted before his entry but come after it would drop him from the list.
        runUntil(() -> RoomUserCache.getInstance().getUserList().stream().anyMatch(u -> u.getUserId() == owner.userId));
        User visitor = SignedInUser.signIn("13800000112");
        SignedInUser.await(o -> RoomApi.joinRoom(roomId, 0, "", "", UserInfo.buildSelf(), null, o));
        SignedInUser.use(owner);

        runUntil(() -> RoomUserCache.getInstance().getUserList().stream().anyMatch(u -> u.getUserId() == visitor.userId));
    }
}

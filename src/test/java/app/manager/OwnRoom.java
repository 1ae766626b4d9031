package app.manager;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.telvavan.yindui.lantaren.bean.RoomInfo;
import com.telvavan.yindui.lantaren.service.RoomService;
import com.telvavan.yindui.login.bean.User;
import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.main.bean.RoomListRespBean;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.api.AppApi;
import app.api.RoomApi;
import app.chat.rongyun.RongCloudManager;
import app.http.ConfigCache;
import app.presenter2.SignedInUser;
import app.session.UserSession;
import io.rong.imlib.RongIMClient;

/**
 * Test helper: a phone signed in on the backend stand-in creates its room and enters it through
 * LantaRenManager, as RoomJoinHelper does (room info, join, the voice engine, then the seats).
 */
public final class OwnRoom {

    private OwnRoom() {
    }

    /** Returns what enterRoom answered: the RoomInfo, or the error code. */
    public static Object enter(String phone) throws Exception {
        return enter(phone, 1);
    }

    /** The same with a room of this type (1 has no seats). */
    public static Object enter(String phone, int type) throws Exception {
        signIn(phone);
        SignedInUser.await(o -> RoomApi.createRoom("夜聊", type, "", o));
        RoomListRespBean rooms = SignedInUser.<RoomListRespBean>await(o -> AppApi.getRoomList(
                ConfigCache.getParam("voice_recommend_admin"), 0, 20, true, "0", o));
        int roomId = rooms.list.get(0).roomId;
        List<Object> result = new ArrayList<>();
        LantaRenManager.getInstance().enterRoom(roomId, 0, "", "", null, new LantaRenManager.EnterRoomCallback() {
            @Override
            public void onSuccess(RoomInfo roomInfo) {
                result.add(roomInfo);
            }

            @Override
            public void onError(int code, Object data) {
                result.add(code);
            }
        });
        runUntil(() -> !result.isEmpty());
        return result.get(0);
    }

    /**
     * Signs the phone in with the IM set up as the app's start does, the room session made ready
     * as the app does when it logs in, the IM connected, and the room's keep-alive service ready
     * to be bound.
     */
    public static User signIn(String phone) throws Exception {
        RongCloudManager.getInstance().initRongCloud(null);
        User user = SignedInUser.signIn(phone);
        LantaRenManager.getInstance().init();
        RongCloudManager.getInstance().connectRongCloud();
        runUntil(() -> RongIMClient.getInstance().getCurrentConnectionStatus()
                == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED);
        // What the system does when the room binds its keep-alive service: it creates the service
        // and hands its binder over.
        Application app = RuntimeEnvironment.getApplication();
        Intent bind = RoomService.newIntent();
        RoomService service = Robolectric.buildService(RoomService.class, bind).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, RoomService.class),
                service.onBind(bind));
        return user;
    }

    /**
     * Another phone's user enters the room as his app does; the session's user stays who it was.
     */
    public static User joinAs(String phone, int roomId) throws Exception {
        User me = UserSession.getInstance().getUser();
        User other = SignedInUser.signIn(phone);
        SignedInUser.await(o -> RoomApi.joinRoom(roomId, 0, "", "", UserInfo.buildSelf(), null, o));
        SignedInUser.use(me);
        return other;
    }

    /** Signs out without leaving the screen, which also leaves the room, and stops the stand-in. */
    public static void signOut() {
        UserSession.getInstance().clearSession(false, false);
        SignedInUser.signOut();
    }

    /** Lets the main looper run until the condition holds, for up to 20 s. */
    public static void runUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}

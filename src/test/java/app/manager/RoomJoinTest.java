package app.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.telvavan.yindui.base.db.bean.HostUrlBean;
import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.lantaren.bean.RoomInfo;
import com.telvavan.yindui.lantaren.service.RoomService;
import com.telvavan.yindui.login.bean.TokenBean;
import com.telvavan.yindui.login.bean.User;
import com.telvavan.yindui.main.bean.RoomListRespBean;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.api.AppApi;
import app.api.RoomApi;
import app.api.UserRequests;
import app.callback.ApiObserver;
import app.chat.rongyun.RongCloudManager;
import app.http.ConfigCache;
import app.session.UserSession;
import app.util3.JsonUtils;
import backend.BackendStandIn;
import io.rong.imlib.RongIMClient;

/**
 * The voice-room job: a signed-in user opens a room and joins it through LantaRenManager, as
 * RoomJoinHelper does (room info, join, the voice engine's login, then the seats), against the
 * backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomJoinTest {

    private static final String PHONE = "13800000021";

    @After
    public void stopBackend() {
        // Signs out without leaving the screen, which also leaves the room.
        UserSession.getInstance().clearSession(false, false);
        BackendStandIn.stop();
    }

    @Test
    public void theOwnerJoinsTheRoomAndHoldsIt() throws Exception {
        String nav = BackendStandIn.start();
        HostUrlBean host = await(o -> UserRequests.fetchHostUrl(nav, "", o));
        ConfigCache.loadParams(host.navs);
        await(o -> UserRequests.sendMobileCode(PHONE, o));
        JSONObject phoneLogin = new JSONObject();
        phoneLogin.put("mobile", PHONE);
        phoneLogin.put("code", BackendStandIn.store().smsCodeSentTo(PHONE));
        TokenBean token = await(o -> UserRequests.loginThirdParty(phoneLogin.toString(), 7, o));
        UserSession.getInstance().setToken(token.token);
        await(o -> UserRequests.skipUserAttributes(o));
        // The signed-in user is saved, and the room session made ready, as the app does when it
        // logs in (UserSession.onLoginSuccess, without its other managers), and the IM connects.
        Object self = await(o -> UserRequests.fetchSelfUser(o));
        UserSession.getInstance().saveUser(JsonUtils.fromJson(JsonUtils.toJson(self), User.class));
        LantaRenManager.getInstance().init();
        RongCloudManager.getInstance().connectRongCloud();
        long end = System.currentTimeMillis() + 20_000;
        while (RongIMClient.getInstance().getCurrentConnectionStatus()
                != RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED
                && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }

        await(o -> RoomApi.createRoom("夜聊", 4, "", o));
        RoomListRespBean rooms = await(o -> AppApi.getRoomList(ConfigCache.getParam("voice_recommend_admin"),
                0, 20, true, "0", o));
        int roomId = rooms.list.get(0).roomId;
        // What the system does when the room binds its keep-alive service: it creates the service
        // and hands its binder over.
        Application app = RuntimeEnvironment.getApplication();
        Intent bind = RoomService.newIntent();
        RoomService service = Robolectric.buildService(RoomService.class, bind).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, RoomService.class),
                service.onBind(bind));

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
        runUntil(result);

        assertTrue("joined, not failed with " + result.get(0), result.get(0) instanceof RoomInfo);
        assertEquals(roomId, ((RoomInfo) result.get(0)).getRoomId());
        assertTrue(LantaRenManager.getInstance().hasRoom());
        assertEquals(roomId, LantaRenManager.getInstance().getRoomId());
        assertTrue(LantaRenManager.getInstance().isRoomOwner());
    }

    /** Lets the main looper run until something has been added to the list, for up to 20 s. */
    private static void runUntil(List<Object> result) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (result.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertEquals("one answer", 1, result.size());
    }

    /** Runs one facade call and lets the main looper run until its observer is called. */
    private static <T> T await(Consumer<ApiObserver<T>> request) throws Exception {
        List<Object> result = new ArrayList<>();
        request.accept(new ApiObserver<T>() {
            @Override
            public void onSuccess(T model) {
                result.add(model);
            }

            @Override
            public void onApiError(ApiException e) {
                result.add(e);
            }
        });
        runUntil(result);
        if (result.get(0) instanceof ApiException) {
            throw new AssertionError("the call failed with code " + ((ApiException) result.get(0)).getCode());
        }
        @SuppressWarnings("unchecked") T value = (T) result.get(0);
        assertNotNull(value);
        return value;
    }
}

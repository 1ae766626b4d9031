package com.brarito.echat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.telvavan.yindui.base.db.bean.HostUrlBean;
import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.login.bean.TokenBean;
import com.telvavan.yindui.main.bean.RoomListRespBean;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.api.AppApi;
import app.api.RoomApi;
import app.api.UserRequests;
import app.callback.ApiObserver;
import app.http.ConfigCache;
import app.session.UserSession;
import backend.BackendStandIn;

/**
 * The backend job, through the app's own HTTP client and facades: the nav is read from the
 * stand-in, a phone signs in with the code the stand-in sent it, and a room the user creates with
 * one call is listed by the next.
 */
@RunWith(RobolectricTestRunner.class)
public class BackendRoomListTest {

    private static final String PHONE = "13800000009";

    @After
    public void stopBackend() {
        BackendStandIn.stop();
    }

    @Test
    public void aRoomCreatedByOneCallIsListedByTheNext() throws Exception {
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

        await(o -> RoomApi.createRoom("晚安电台", 1, "", o));
        RoomListRespBean rooms = await(o -> AppApi.getRoomList(ConfigCache.getParam("voice_recommend_admin"),
                0, 20, true, "0", o));

        assertEquals(1, rooms.list.size());
        assertEquals("晚安电台", rooms.list.get(0).roomName);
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
        long end = System.currentTimeMillis() + 20_000;
        while (result.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertEquals("one answer", 1, result.size());
        if (result.get(0) instanceof ApiException) {
            throw new AssertionError("the call failed with code " + ((ApiException) result.get(0)).getCode());
        }
        @SuppressWarnings("unchecked") T value = (T) result.get(0);
        assertNotNull(value);
        return value;
    }
}

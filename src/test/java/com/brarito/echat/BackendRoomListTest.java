package com.brarito.echat;

import static org.junit.Assert.assertEquals;


import com.telvavan.yindui.base.db.bean.HostUrlBean;
import com.telvavan.yindui.login.bean.TokenBean;
import com.telvavan.yindui.main.bean.RoomListRespBean;


import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.api.AppApi;
import app.api.RoomApi;
import app.api.UserRequests;
import app.http.ConfigCache;
import app.session.UserSession;
import backend.BackendStandIn;
import app.presenter2.SignedInUser;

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
        HostUrlBean host = SignedInUser.await(o -> UserRequests.fetchHostUrl(nav, "", o));
        ConfigCache.loadParams(host.navs);

        SignedInUser.await(o -> UserRequests.sendMobileCode(PHONE, o));
        JSONObject phoneLogin = new JSONObject();
        phoneLogin.put("mobile", PHONE);
        phoneLogin.put("code", BackendStandIn.store().smsCodeSentTo(PHONE));
        TokenBean token = SignedInUser.await(o -> UserRequests.loginThirdParty(phoneLogin.toString(), 7, o));
        UserSession.getInstance().setToken(token.token);
        SignedInUser.await(o -> UserRequests.skipUserAttributes(o));

        SignedInUser.await(o -> RoomApi.createRoom("晚安电台", 1, "", o));
        RoomListRespBean rooms = SignedInUser.await(o -> AppApi.getRoomList(ConfigCache.getParam("voice_recommend_admin"),
                0, 20, true, "0", o));

        assertEquals(1, rooms.list.size());
        assertEquals("晚安电台", rooms.list.get(0).roomName);
    }

}

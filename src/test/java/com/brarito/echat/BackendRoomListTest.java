package com.brarito.echat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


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
import app.api.UserApi;
import app.api.UserRequests;
import app.http.ConfigCache;
import app.session.UserSession;
import backend.BackendStandIn;
import app.presenter2.SignedInUser;

/**
 * The backend job, through the app's own HTTP client and facades: the nav is read from the
 * stand-in, a phone signs in with the code the stand-in sent it, and a room the user creates with
 * one call is listed by the next; the home's list goes page by page and keeps to the owners' sex
 * and the tab's room type.
 */
@RunWith(RobolectricTestRunner.class)
public class BackendRoomListTest {

    private static final String PHONE = "13800000009";

    @After
    public void stopBackend() {
        SignedInUser.signOut();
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

    @Test
    public void theHomeListGoesPageByPageAndKeepsToTheOwnersSexAndTheTabsType() throws Exception {
        // 21 owners, every third a woman; the first room is a six-mic room, the others of type 1.
        for (int i = 0; i < 21; i++) {
            SignedInUser.signIn(String.format("138000011%02d", i));
            String sex = "{\"2\":\"" + (i % 3 == 0 ? 2 : 1) + "\"}";
            SignedInUser.await(o -> UserApi.updateUserAttr(sex, o));
            int type = i == 0 ? 3 : 1;
            SignedInUser.await(o -> RoomApi.createRoom("房间", type, "", o));
        }
        // The list the home's link-mic tab asks for (MicLinkRecommendPolicy): page, tag, sex and tab type.
        String url = ConfigCache.getParam("microphone_link_recommend");
        RoomListRespBean first = SignedInUser.await(o -> AppApi.getCylaRaList(url, 0, true, "", 0, 0, o));
        RoomListRespBean next = SignedInUser.await(o -> AppApi.getCylaRaList(url, 1, false, "", 0, 0, o));
        assertEquals(20, first.list.size());
        assertEquals(1, next.list.size());
        assertTrue(first.list.stream().noneMatch(r -> r.roomId == next.list.get(0).roomId));

        RoomListRespBean women = SignedInUser.await(o -> AppApi.getCylaRaList(url, 0, true, "", 2, 0, o));
        assertEquals(7, women.list.size());
        assertTrue(women.list.stream().allMatch(r -> r.currentUser.sex == 2));
        RoomListRespBean amuse = SignedInUser.await(o -> AppApi.getCylaRaList(url, 0, true, "", 0, 1, o));
        assertEquals(20, amuse.list.size());
        assertTrue(amuse.list.stream().allMatch(r -> r.roomType == 1));
    }

}

/*
 * Implements the gift-panel goods queries by delegation: each one forwards its arguments and
 * observer unchanged to a single GiftApi or RoomRequests call. The parameter names here (id, key,
 * plat, regCode, code, roomId) differ from the interface's, so argument order is what binds them.
 */
package app.bridge;

import app.api.GiftApi;
import app.api.RoomRequests;
import app.callback.ApiObserver;
import app.callback2.GiftCallbacks;

import com.telvavan.yindui.chat.bean.CurrentRoomInfo;
import com.telvavan.yindui.userCenter.bean.GoodsNumInfoBean;

public class GiftBridge implements GiftCallbacks.GoodsCallbacks {

    @Override
    public void queryGoodsNum(String id, int goodsId, int num, int key, int plat, String regCode, ApiObserver<GoodsNumInfoBean> callback) {
        GiftApi.sendUserGift(id, goodsId, num, key, plat, regCode, callback);
    }

    @Override
    public void queryBalance(String id, ApiObserver callback) {
        RoomRequests.requestGoodsDraw(id, callback);
    }

    @Override
    public void queryGiftCount(String id, ApiObserver<Integer> callback) {
        RoomRequests.requestUserVoiceCache(id, callback);
    }

    @Override
    public void queryGiftLimit(int code, ApiObserver callback) {
        RoomRequests.updateFriendIntegralState(code, callback);
    }

    @Override
    public void queryCurrentRoom(String roomId, ApiObserver<CurrentRoomInfo> callback) {
        RoomRequests.requestVoiceUserInfo(roomId, callback);
    }
}

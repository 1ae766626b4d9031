/*
 * Clears and fetches gift records through RoomApi: clearing calls cleanRoomSendRank and fetching
 * calls getGiftRecords, each with the room id and type passed through unchanged.
 */
package app.room.api;

import com.telvavan.yindui.lantaren.bean.resp.GiftRecordRespBean;

import java.util.List;

import app.api.RoomApi;
import app.callback.ApiObserver;
import app.contract2.GiftRecordContract;

public class GiftRecordApi implements GiftRecordContract.GiftRecordModel {
    @Override
    public void requestClearGiftRecords(int id, int type,  ApiObserver obs) {
        RoomApi.cleanRoomSendRank(id,  type, obs);
    }

    @Override
    public void requestGiftRecordPage(int roomId, int roomType, ApiObserver<List<GiftRecordRespBean>> obs) {
        RoomApi.getGiftRecords(roomId, roomType, obs);
    }
}

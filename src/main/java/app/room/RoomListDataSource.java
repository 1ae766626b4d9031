/*
 * Implements the room-list model by forwarding each request straight to one AppApi call with the
 * caller's observer passed through unchanged: keyword search with paging, recommended audio rooms
 * and the list of tag strings.
 */
package app.room;

import com.telvavan.yindui.main.bean.RoomListRespBean;

import java.util.List;

import app.api.AppApi;
import app.callback.ApiObserver;
import app.roomlist.contract.RoomListContract;

public class RoomListDataSource implements RoomListContract.Model {

    @Override
    public void loadRoomList(String keyword, int page, int pageSize, ApiObserver<RoomListRespBean> observer) {
        AppApi.searchVoiceRoomsByKeyword(keyword, page, pageSize, observer);
    }

    @Override
    public void loadAudioRooms(ApiObserver<List<RoomListRespBean.CylaRaInfo>> observer) {
        AppApi.getVoiceSearchRecommend(observer);
    }

    @Override
    public void loadRoomTags(ApiObserver<List<String>> observer) {
        AppApi.getVoiceSearchHosts(observer);
    }
}

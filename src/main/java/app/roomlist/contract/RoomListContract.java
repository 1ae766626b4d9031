/*
 * Declares the room list model, presenter and view for paged room lists filtered by tags and ui
 * type, the available tags, and audio rooms. Each load reports through an ApiObserver. The view
 * gets one loaded callback per kind of data and integer-coded error callbacks.
 */
package app.roomlist.contract;

import app.callback.ApiObserver;
import app.base.presenter.PresenterView;

import com.telvavan.yindui.main.bean.RoomListRespBean;

import java.util.List;

/**
 * 房间列表
 */

public interface RoomListContract {
    interface Model {

        /**
         * The result is one response bean; audio rooms use its nested CylaRaInfo type.
         */
        void loadRoomList(String tags,int pageIndex,int uiType,ApiObserver<RoomListRespBean> apiObserver);
        void loadRoomTags(ApiObserver<List<String>> apiObserver);
        void loadAudioRooms(ApiObserver<List<RoomListRespBean.CylaRaInfo>> apiObserver);

    }

    interface Presenter {
        void requestRoomList(String tags,int pageIndex,int uiType);
        void requestRoomTags();
        void requestAudioRooms();
    }

    interface View2 extends PresenterView {
        void onTagsLoaded(List<String> tags);
        void onRoomListLoaded(RoomListRespBean roomInfo);
        void onAudioRoomsLoaded(List<RoomListRespBean.CylaRaInfo> rooms);
        void onRoomListError(int code);
        /**
         * No request in this contract has a matching count load.
         */
        void onRoomCountError(int code);
        void onAudioRoomsError(int code);
    }
}

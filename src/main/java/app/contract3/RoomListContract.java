/*
 * Declares roles for a room list. refreshRoomList takes the same source, rows and ratio arguments
 * that loadRoomList passes on with its observer; the view gets either the RoomListRespBean or an
 * int error code.
 */
package app.contract3;

import app.base.presenter.PresenterView;
import app.callback.ApiObserver;

import com.telvavan.yindui.main.bean.RoomListRespBean;

public interface RoomListContract {
    interface RoomListView2 extends PresenterView {
        void showRoomListError(int code);
        void showRoomListData(RoomListRespBean resp);
    }

    interface RoomListModel {
        void loadRoomList(String source, int rows, int ratio, ApiObserver<RoomListRespBean> resp);
    }

    interface RoomListPresenter {
        void refreshRoomList(String source, int rows, int ratio);
    }
}

/*
 * Declares a room play list: Request2 fetches RoomPlayInfo entries by status and tag, View2 shows
 * them or an empty state, and Listener reports a failure with the same status and tag.
 */
package app.contract2;

import com.telvavan.yindui.lantaren.bean.resp.RoomPlayInfo;

import java.util.List;

import app.callback.ApiObserver;

import app.base.presenter.PresenterView;

public interface RoomPlayListContract {
    interface View2 extends PresenterView {
        void showPlayEmpty();

        void showRoomPlays(List<RoomPlayInfo> roomPlayInfoList);
    }

    interface Listener {
        void onRoomPlayFailed(int status, String tag);
    }

    interface Request2 {
        void requestRoomPlays(int status, String tag, ApiObserver<List<RoomPlayInfo>> observer);
    }
}

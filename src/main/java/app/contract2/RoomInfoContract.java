/*
 * Declares the room-info contract: saveRoomInfo's name, id and desc match the first three
 * parameters of submitRoomInfo, whose result comes back through an ApiObserver typed to Object,
 * and the view extends PresenterView.
 */
package app.contract2;

import app.base.presenter.PresenterView;
import app.callback.ApiObserver;
import com.telvavan.yindui.lantaren.bean.RoomInfo;

/**
 * 房间信息模块接口抽象
 */
public interface RoomInfoContract {

    interface RoomInfoPresenter {
        void saveRoomInfo(String name, int id, String desc);
    }

    interface RoomInfoView extends PresenterView {
        void showRoomInfo(RoomInfo info, String name);
        void showRoomStatus(int status);
    }

    interface RoomInfoModel {
        void submitRoomInfo(String name, int id, String desc, ApiObserver<Object> observer);
    }
}

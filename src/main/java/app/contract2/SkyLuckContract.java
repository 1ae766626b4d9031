/*
 * Declares the sky-luck contract: startSkyLuck takes the room id as a String, the same type
 * requestSkyLuck takes, and that request's typed observer yields the RoomSkyLuckBean list that
 * showSkyLuckList accepts.
 */
package app.contract2;

import app.base.presenter.PresenterView;
import app.callback.ApiObserver;
import com.telvavan.yindui.lantaren.bean.resp.RoomSkyLuckBean;

import java.util.List;

/**
 * 幸运天地模块接口抽象
 */
public interface SkyLuckContract {

    interface SkyLuckPresenter {
        void startSkyLuck(String roomId);
    }

    interface SkyLuckView extends PresenterView {
        void showSkyLuckCount(int count);
        void showSkyLuckList(List<RoomSkyLuckBean> luckList);
    }

    interface SkyLuckModel {
        void requestSkyLuck(String roomId, ApiObserver<List<RoomSkyLuckBean>> observer);
    }
}

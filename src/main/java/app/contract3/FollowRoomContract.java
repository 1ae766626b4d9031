/*
 * Declares view, model and presenter roles for a followed-rooms list: the model delivers a list of
 * FollowRoomBean through an ApiObserver, and the view shows the list or an int error code.
 */
package app.contract3;

import app.base.presenter.PresenterView;
import app.callback.ApiObserver;

import com.telvavan.yindui.main.bean.FollowRoomBean;

import java.util.List;

public interface FollowRoomContract {
    interface FollowRoomView extends PresenterView {
        void showFollowRooms(List<FollowRoomBean> list);
        void showFollowRoomsError(int code);
    }

    interface FollowRoomModel {
        void loadFollowRooms(ApiObserver<List<FollowRoomBean>> apiObserver);
    }

    interface FollowRoomPresenter {
        void refreshFollowRooms();
    }
}

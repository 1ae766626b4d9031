/*
 * Declares the online-user contract as three nested interfaces, with a model that extends
 * BaseModel and reports through ApiObserver.
 */
package app.contract2;

import app.base.presenter.BaseModel;
import app.base.presenter.PresenterView;
import app.callback.ApiObserver;
import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.lantaren.bean.resp.UserInfoRespBean;

import java.util.List;

/**
 * 在线用户模块接口抽象
 */
public interface OnlineUserContract {

    interface OnlineUserPresenter {
        void loadOnlineUsers();
    }

    interface OnlineUserView extends PresenterView {
        void showEmptyState();
        void showOnlineUsers(List<UserInfo> userInfoList);
    }

    interface OnlineUserModel extends BaseModel {
        /**
         * Results arrive as UserInfoRespBean items, but showOnlineUsers takes UserInfo items, so a
         * presenter has to convert between the two.
         */
        void requestOnlineUsers(int room, int limit, ApiObserver<List<UserInfoRespBean>> observer);
    }
}

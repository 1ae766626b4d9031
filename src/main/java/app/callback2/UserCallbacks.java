package app.callback2;

import app.base.presenter.PresenterView;
import app.callback.ApiObserver;

import com.telvavan.yindui.userCenter.bean.UserDetailBean;

public interface UserCallbacks {
    /**
     * Loads a user detail bean by string id through an ApiObserver.
     */
    public interface UserDetailCallback {
        void fetchUserDetail(String userId, ApiObserver<UserDetailBean> callback);
    }

    public interface NicknameCallback {
        void submitNickname(String nickname);
    }

    /**
     * The presenter-driven view shows the detail bean and a level number.
     */
    public interface UserActions extends PresenterView {
        void showUserDetail(UserDetailBean bean);

        void showLevel(int level);

    }

}

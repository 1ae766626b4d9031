/*
 * Declares the follow contract: a presenter that takes follow and state changes together with a
 * UserInfo, a view extending PresenterView for the user card and counts, and a model extending
 * BaseModel whose two requests report through ApiObserver.
 */
package app.contract2;

import app.base.presenter.BaseModel;
import app.base.presenter.PresenterView;
import app.callback.ApiObserver;
import com.telvavan.yindui.login.bean.UserInfo;

/**
 * 关注模块接口抽象
 */
public interface FollowContract2 {

    interface FollowPresenter {
        void followUser(int userId, int id, UserInfo userInfo);
        void setFollowState(int userId, int state, UserInfo userInfo, int gender);
    }

    interface FollowView extends PresenterView {
        void showUserCard(UserInfo userInfo);
        void showFollowStatus(int status);
        void showFollowCount(int count);
        void showFollowingCount(int count);
    }

    interface FollowModel extends BaseModel {
        void requestFollow(int userId, int id, UserInfo userInfo, ApiObserver observer);
        /**
         * requestUnfollow takes state and gender but no userId, unlike setFollowState, which
         * carries all three.
         */
        void requestUnfollow(int state, int gender, UserInfo userInfo, ApiObserver observer);
    }
}

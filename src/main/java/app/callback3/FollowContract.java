/*
 * Describes a follow list. The model loads followers for a user, the view shows the response or an
 * empty state, and the presenter removes one follower.
 */
package app.callback3;

import com.telvavan.yindui.userCenter.bean.resp.MyFollowRespBean;

import app.base.presenter.PresenterView;
import app.callback.ApiObserver;

public interface FollowContract {
    interface View2 extends PresenterView {
        void showFollowers(MyFollowRespBean response);
        void showFollowEmpty();
    }

    interface Model {
        /**
         * User ids here are long. Both this method and removeFollower take a long, not an int.
         */
        void loadFollowers(long userId, ApiObserver<MyFollowRespBean> observer);
    }

    interface Presenter {
        void removeFollower(long userId);
    }
}

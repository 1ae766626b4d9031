/*
 * Splits user-detail loading into a fetcher that answers through a typed ApiObserver, a requester
 * that starts a load by user id with no callback, and a presenter view that gets the bean or an
 * error code. UserDetailLoader implements the fetcher.
 */
package app.callback2;

import app.base.presenter.PresenterView;
import app.callback.ApiObserver;

import com.telvavan.yindui.userCenter.bean.UserDetailBean;

public interface UserCallbacks {
    public interface UserDetailCallback {
        void fetchUserDetail(String userId, ApiObserver<UserDetailBean> callback);
    }

    public interface UserDetailRequester {
        void loadUserDetail(String userId);
    }

    /**
     * The presenter-driven view shows the detail bean or the error code.
     */
    public interface UserActions extends PresenterView {
        void showUserDetail(UserDetailBean bean);

        void showUserDetailError(int code);

    }

}

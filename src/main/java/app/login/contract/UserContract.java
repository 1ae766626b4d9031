/*
 * Declares the MVP roles for the current user's account: loading user info, changing the nickname,
 * loading account limits and logging out. Each presenter action has a matching model call that
 * takes an ApiObserver. On the view, success and int-coded failure arrive through separate
 * callbacks.
 */
package app.login.contract;

import com.telvavan.yindui.login.bean.AccountLimitBean;
import com.telvavan.yindui.login.bean.User;

import app.base.presenter.PresenterView;
import app.callback.ApiObserver;

/**
 * User contract
 */
public interface UserContract {

    /** View 接口 */
    interface UserView extends PresenterView {
        void onUserInfoLoaded(User user);
        void onLoadError(int code);
        void onUserUpdated(User user);
        void onUpdateError(int code);
        void onAccountLimitLoaded(AccountLimitBean limitBean);
        void onNicknameError(int code);
        void onLogoutSuccess();
        void onLogoutError(int code);
    }

    /** Presenter 接口 */
    interface UserPresenter {
        void loadUserInfo();
        void updateNickname(String nickname);
        void loadAccountLimit();
        void logout();
    }

    /** Model 接口（网络层）*/
    interface UserModel {
        void getUserInfo(ApiObserver<User> callback);
        void updateUserInfo(String headImage, ApiObserver<User> callback);
        void getAccountLimit(ApiObserver<AccountLimitBean> callback);
        void logout(ApiObserver<Object> callback);
    }
}

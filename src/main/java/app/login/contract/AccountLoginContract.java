/*
 * Declares the MVP roles for password login. The presenter's login passes account and password to
 * the model's loginByPassword with an ApiObserver. The view then gets either a TokenBean or an
 * error code with a message.
 */
package app.login.contract;

import com.telvavan.yindui.login.bean.TokenBean;

import app.base.presenter.PresenterView;
import app.callback.ApiObserver;

/**
 * Account login contract
 */
public interface AccountLoginContract {

    /** View 接口 */
    interface AccountLoginView extends PresenterView {
        void onLoginSuccess(TokenBean tokenBean);
        void onLoginError(int code, String msg);
    }

    /** Presenter 接口 */
    interface AccountLoginPresenter {
        void login(String account, String password);
    }

    /** Model 接口（网络层）*/
    interface AccountLoginModel {
        void loginByPassword(String account, String password, ApiObserver<TokenBean> callback);
    }
}

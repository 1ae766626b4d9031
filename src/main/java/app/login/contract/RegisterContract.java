/*
 * Declares the MVP roles for registration. The presenter submits a RegisterInfo and the model
 * sends it with an Object-typed observer. The view gets a User on success or a code and message on
 * failure.
 */
package app.login.contract;

import com.telvavan.yindui.login.bean.RegisterInfo;
import com.telvavan.yindui.login.bean.User;

import app.base.presenter.PresenterView;
import app.callback.ApiObserver;

public interface RegisterContract {

    interface RegisterView extends PresenterView {
        void onRegisterSuccess(User user);
        void onRegisterError(int code, String msg);
    }

    interface RegisterPresenter {
        void submitRegister(RegisterInfo info);
    }

    interface RegisterModel {
        void register(RegisterInfo info, ApiObserver<Object> callback);
    }
}

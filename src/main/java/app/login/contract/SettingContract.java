/*
 * A holder class whose nested public interfaces define the settings roles. The presenter logs out
 * and the model, a BaseModel, unbinds the account. The view gets an unbind error code or an
 * updated User.
 */
package app.login.contract;

import com.telvavan.yindui.login.bean.User;

import app.base.presenter.BaseModel;
import app.base.presenter.PresenterView;
import app.callback.ApiObserver;

public class SettingContract {
    public interface SettingView extends PresenterView {
        void onUnbindError(int code);
        void onAccountUpdated(User user);
    }

    /** Presenter 接口 */
    public interface SettingPresenter {
        void logoutAccount();
    }

    /** Model 接口（网络层）*/
    public interface SettingModel extends BaseModel {
        void unbindAccount(ApiObserver<Object> callback);
    }
}

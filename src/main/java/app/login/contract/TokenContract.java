/*
 * Declares the MVP roles for token checking. The presenter checks the token and the model
 * refreshes it through an Object-typed observer. The view gets a typed result with a tag,
 * TokenBean and user id, or a refreshed User.
 */
package app.login.contract;

import com.telvavan.yindui.login.bean.TokenBean;
import com.telvavan.yindui.login.bean.User;

import app.base.presenter.PresenterView;
import app.callback.ApiObserver;

public interface TokenContract {

    /** View 接口 */
    interface TokenView extends PresenterView {
        void onTokenResult(int type, Object tag, TokenBean tokenBean, int userId);
        void onUserRefreshed(User user);
    }

    /** Presenter 接口 */
    interface TokenPresenter {
        void checkToken();
    }

    /** Model 接口（网络层）*/
    interface TokenModel {
        void refreshToken(ApiObserver<Object> callback);
    }
}

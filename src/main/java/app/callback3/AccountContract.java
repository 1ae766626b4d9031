/*
 * Defines the login contract as three unlinked interfaces. The view shows the login result, an
 * error code, a code and the logged-out state. The model sends login and logout requests that
 * report to an ApiObserver. The presenter sets or clears the account.
 */
package app.callback3;

import app.base.presenter.BaseModel;
import app.base.presenter.PresenterView;
import app.callback.ApiObserver;

public interface AccountContract {
    interface View2 extends PresenterView {
        void showLoginSuccess();

        void showLoginError(int errorCode);

        void showCode(int code);

        void showLoggedOut();
    }

    interface Model extends BaseModel {
        /**
         * The observer is a raw ApiObserver, so the result type is not checked when it compiles.
         */
        void login(String token, ApiObserver observer);

        void logout(ApiObserver observer);
    }

    interface Presenter {
        void applyAccount(String account);

        void clearAccount();
    }
}

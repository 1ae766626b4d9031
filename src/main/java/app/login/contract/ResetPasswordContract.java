/*
 * Declares the MVP roles for password reset: first request a code for a phone, then submit phone
 * and code. The view is told which phone got the code, or gets an error code.
 */
package app.login.contract;

import app.base.presenter.PresenterView;
import app.callback.ApiObserver;

public interface ResetPasswordContract {

    interface ResetPasswordView extends PresenterView {
        void onResetCodeSent(String phone);
        void onResetError(int code);
    }

    interface ResetPasswordPresenter {
        void requestResetCode(String phone);
        void submitReset(String phone, String code);
    }

    interface ResetPasswordModel {
        void sendResetCode(String phone, ApiObserver<Object> callback);
        void resetPassword(String phone, String code, ApiObserver callback);
    }
}

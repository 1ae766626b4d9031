/*
 * Declares the MVP roles for binding a phone. The presenter first requests an SMS code, then
 * submits phone, code, openid and access token. The view hears countdown ticks, that the code was
 * sent, and bind success or failure.
 */
package app.login.contract;

import com.telvavan.yindui.login.bean.BindPhoneBean;

import app.base.presenter.PresenterView;
import app.callback.ApiObserver;

/**
 * BindPhone contract
 */
public interface BindPhoneContract {

    /** View 接口 */
    interface BindPhoneView extends PresenterView {
        void onCountdownTick(int seconds);
        void onCodeSent();
        void onBindSuccess(BindPhoneBean bindPhoneBean);
        void onBindError(int code, String msg);
    }

    /** Presenter 接口 */
    interface BindPhonePresenter {
        void requestSmsCode(String phone);
        void bindPhone(String phone, String mobileCode, String openid, String accessToken);
    }

    /** Model 接口（网络层）*/
    interface BindPhoneModel {
        /**
         * The observer is a raw type, so the result type of the SMS request is not checked by the
         * compiler.
         */
        void requestSmsCode(String phone, ApiObserver callback);
        void bindPhone(String phone, String mobileCode, String openid, String accessToken, ApiObserver<BindPhoneBean> callback);
    }
}

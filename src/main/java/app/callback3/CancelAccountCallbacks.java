/*
 * Contract for account cancellation: a request ends in either a countdown bean or an int error
 * code delivered to the Presenter side.
 */
package app.callback3;

import app.callback.ApiObserver;

import app.base.presenter.PresenterView;

import com.telvavan.yindui.userCenter.bean.CancelAccountCdBean;

public interface CancelAccountCallbacks {

    interface Presenter extends PresenterView {


        void showCancelError(int code);


        void showCancelCountdown(CancelAccountCdBean bean);

    }


    interface View2 {

        void requestCancelAccount();

    }

    interface Loader {


        void loadCancelCountdown(ApiObserver<CancelAccountCdBean> callback);

    }
}

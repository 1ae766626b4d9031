/*
 * Declares one partner-call fetch: Request2 returns a PartnerCallBean through its observer, View2
 * shows that bean or the ApiException on failure, and Listener is told when the call ends.
 */
package app.contract2;

import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.lantaren.bean.PartnerCallBean;

import app.callback.ApiObserver;

import app.base.presenter.PresenterView;

public interface PartnerCallContract {
    interface View2 extends PresenterView {
        void showPartnerCall(PartnerCallBean totalCall);

        void showPartnerError(ApiException error);
    }

    interface Listener {
        void onPartnerCallEnd();
    }

    interface Request2 {
        void requestPartnerCall(ApiObserver<PartnerCallBean> observer);
    }
}

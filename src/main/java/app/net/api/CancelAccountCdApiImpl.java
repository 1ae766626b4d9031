/*
 * Fetches the account-cancellation countdown from UserApi.getCancelCdTime and hands the
 * CancelAccountCdBean result to the given observer.
 */
package app.net.api;

import com.telvavan.yindui.userCenter.bean.CancelAccountCdBean;

import app.api.UserApi;
import app.callback.ApiObserver;
import app.callback3.CancelAccountCallbacks;

public class CancelAccountCdApiImpl implements CancelAccountCallbacks.Loader {
    @Override
    public void loadCancelCountdown(ApiObserver<CancelAccountCdBean> observer) {
        UserApi.getCancelCdTime(observer);
    }
}

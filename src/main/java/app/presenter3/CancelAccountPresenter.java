/*
 * Requests the account-cancellation countdown from CancelAccountCdApiImpl and relays the outcome
 * to the callback object given to the constructor. requestCancelAccount starts the load, and the
 * observer turns an ApiException into showCancelError with its code, or a CancelAccountCdBean into
 * showCancelCountdown, each routed through PresenterList.dispatch.
 */
package app.presenter3;

import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.userCenter.bean.CancelAccountCdBean;

import app.base.presenter.PresenterList;

import app.callback.ApiObserver;

import app.callback3.CancelAccountCallbacks;

import app.net.api.CancelAccountCdApiImpl;

public class CancelAccountPresenter extends PresenterList<CancelAccountCallbacks.Presenter>
        implements CancelAccountCallbacks.View2 {
    /**
     * Created once per presenter, so every requestCancelAccount call reuses this loader.
     */
    private CancelAccountCallbacks.Loader repository = new CancelAccountCdApiImpl();

    public CancelAccountPresenter(CancelAccountCallbacks.Presenter presenter) {
        super(presenter);
    }

    private void notifyViewError(Consumer<CancelAccountCallbacks.Presenter> consumer) {
        dispatch(consumer);
    }

    private void notifyViewSuccess(Consumer<CancelAccountCallbacks.Presenter> consumer) {
        dispatch(consumer);
    }

    @Override
    public void requestCancelAccount() {
        // Returns once the load is started; the view hears the result only when one of the two
        // observer methods runs.
        repository.loadCancelCountdown(new ApiObserver<CancelAccountCdBean>() {
            @Override
            public void onApiError(ApiException e) {
                notifyViewError(view -> view.showCancelError(e.getCode()));
            }

            @Override
            public void onSuccess(CancelAccountCdBean bean) {
                notifyViewSuccess(view -> view.showCancelCountdown(bean));
            }
        });
    }
}

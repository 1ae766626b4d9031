/*
 * Sends two account requests through a ServerCallApiImpl and reports each outcome to the view
 * given at construction. sendFeedback passes the contact string to bindAccount, and requestCode
 * calls loadAccount with no arguments. Each call supplies an anonymous ApiObserver: its error
 * branch passes only the exception's code to the view, and its success branch makes a no-argument
 * view call. Every report goes through one of four static post helpers, and each of them just
 * calls the inherited dispatch with a lambda that acts on the view.
 */
package app.presenter3;

import com.telvavan.yindui.base.request.exception.ApiException;

import app.base.presenter.PresenterList;

import app.callback.ApiObserver;

import app.callback3.AccountCallbacks;

import app.net.api.ServerCallApiImpl;

public class AccountPresenter extends PresenterList<AccountCallbacks.Presenter> implements AccountCallbacks.View2 {

    /**
     * Created once in the constructor and shared by both requests below.
     */
    private final ServerCallApiImpl model;

    public AccountPresenter(AccountCallbacks.Presenter theView) {
        super(theView);
        this.model = new ServerCallApiImpl();
    }

    public static void postFirstError(AccountPresenter presenter, Consumer<AccountCallbacks.Presenter> consumer) {
        presenter.dispatch(consumer);
    }

    public static void postFirstSuccess(AccountPresenter presenter, Consumer<AccountCallbacks.Presenter> consumer) {
        presenter.dispatch(consumer);
    }

    public static void postSecondError(AccountPresenter presenter, Consumer<AccountCallbacks.Presenter> consumer) {
        presenter.dispatch(consumer);
    }

    public static void postSecondSuccess(AccountPresenter presenter, Consumer<AccountCallbacks.Presenter> consumer) {
        presenter.dispatch(consumer);
    }

    @Override
    public void sendFeedback(String contact) {
        model.bindAccount(contact, new ApiObserver<Object>() {
            @Override
            public void onApiError(ApiException exception) {
                // Only the numeric code from the exception reaches the view, through
                // onCancelFailed.
                AccountPresenter.postFirstError(AccountPresenter.this,
                        view -> view.onCancelFailed(exception.getCode()));
            }

            @Override
            public void onSuccess(Object feedbackRespBean) {
                // The response object is ignored, and success is signalled by onCancelSuccess
                // alone.
                AccountPresenter.postFirstSuccess(AccountPresenter.this, view -> view.onCancelSuccess());
            }
        });
    }

    @Override
    public void requestCode() {
        model.loadAccount(new ApiObserver<Object>() {
            @Override
            public void onApiError(ApiException exception) {
                AccountPresenter.postSecondError(AccountPresenter.this,
                        view -> view.onCodeFailed(exception.getCode()));
            }
    
            @Override
            public void onSuccess(Object retValue) {
                // The returned value is dropped, because onCodeSent takes no arguments.
                AccountPresenter.postSecondSuccess(AccountPresenter.this, view -> view.onCodeSent());
            }
        });
    }
}

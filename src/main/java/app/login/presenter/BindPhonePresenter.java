/*
 * Drives phone binding by requesting an SMS code and then submitting the bind request through a
 * BindPhoneModelImpl created in the constructor. Each asynchronous ApiObserver result becomes a
 * view callback: the success or error branch wraps the view call in a Consumer lambda and passes
 * it to a static notify helper, which forwards it to the inherited dispatch. The presenter keeps
 * no request state between the two calls, so nothing here checks that a code was sent before
 * bindPhone runs.
 */
package app.login.presenter;

import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.login.bean.BindPhoneBean;

import app.base.presenter.PresenterList;

import app.callback.ApiObserver;

import app.login.contract.BindPhoneContract;

import app.login.model.BindPhoneModelImpl;

public class BindPhonePresenter extends PresenterList<BindPhoneContract.BindPhoneView> implements BindPhoneContract.BindPhonePresenter {

    /**
     * Assigned once in the constructor and never replaced.
     */
    private BindPhoneContract.BindPhoneModel model;

    public BindPhonePresenter(BindPhoneContract.BindPhoneView view) {
        super(view);
        this.model = new BindPhoneModelImpl();
    }

    @Override
    public void requestSmsCode(String mobile) {
        model.requestSmsCode(mobile, new ApiObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
                // The response body is ignored; the view only learns that the code was sent. The
                // cast gives the lambda the view-typed Consumer as its target type.
                notifyCodeSuccess(BindPhonePresenter.this,(PresenterList.Consumer<BindPhoneContract.BindPhoneView>)view ->
                        view.onCodeSent());
            }

            @Override
            public void onApiError(ApiException e) {
                // A failed code request reaches the view through onCountdownTick with only the
                // numeric error code; the exception message is not passed on.
                notifyCodeError(BindPhonePresenter.this, (PresenterList.Consumer<BindPhoneContract.BindPhoneView>)view ->
                        view.onCountdownTick(e.getCode()));
            }
        });
    }

    @Override
    public void bindPhone(String mobile, String smsCode, String encryption, String otherLoginInfo) {
        model.bindPhone(mobile, smsCode, encryption, otherLoginInfo, new ApiObserver<BindPhoneBean>() {
            @Override
            public void onSuccess(BindPhoneBean data) {
                // The BindPhoneBean from the response is handed to the view as received.
                notifyBindPhoneSuccess(BindPhonePresenter.this,(PresenterList.Consumer<BindPhoneContract.BindPhoneView>)view ->
                        view.onBindSuccess(data));
            }

            @Override
            public void onApiError(ApiException e) {
                // Unlike the code request, a bind failure passes both the error code and the
                // message.
                notifyBindPhoneError(BindPhonePresenter.this, (PresenterList.Consumer<BindPhoneContract.BindPhoneView>)view ->
                        view.onBindError(e.getCode(), e.getMessage()));
            }
        });
    }

    /**
     * The four notify helpers are identical forwards to dispatch and differ only in name; a null
     * presenter throws NullPointerException.
     */
    public static void notifyCodeError(BindPhonePresenter presenter,
            PresenterList.Consumer<BindPhoneContract.BindPhoneView> action) {
        presenter.dispatch(action);
    }

    public static void notifyCodeSuccess(BindPhonePresenter presenter,
            PresenterList.Consumer<BindPhoneContract.BindPhoneView> action) {
        presenter.dispatch(action);
    }

    public static void notifyBindPhoneError(BindPhonePresenter presenter,
            PresenterList.Consumer<BindPhoneContract.BindPhoneView> action) {
        presenter.dispatch(action);
    }

    public static void notifyBindPhoneSuccess(BindPhonePresenter presenter,
            PresenterList.Consumer<BindPhoneContract.BindPhoneView> action) {
        presenter.dispatch(action);
    }
}

/*
 * Runs account login: login passes phone and code to loginByPassword on a SmsLoginAdapter model
 * and maps the resulting TokenBean or ApiException to onLoginSuccess or onLoginError on the view.
 * Both branches go through static notify helpers that only forward to the inherited dispatch.
 */
package app.login.presenter;

import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.login.bean.TokenBean;

import app.base.presenter.PresenterList;

import app.callback.ApiObserver;

import app.login.contract.AccountLoginContract;

import app.login.model.SmsLoginAdapter;

public class LoginPresenter3 extends PresenterList<AccountLoginContract.AccountLoginView> implements AccountLoginContract.AccountLoginPresenter {

    private AccountLoginContract.AccountLoginModel model;

    public LoginPresenter3(AccountLoginContract.AccountLoginView view) {
        super(view);
        this.model = new SmsLoginAdapter();
    }

    @Override
    public void login(String phone, String code) {
        // The second argument is passed to loginByPassword unchanged, and no empty or null check
        // is made before the request.
        model.loginByPassword(phone, code, new ApiObserver<TokenBean>() {
            @Override
            public void onSuccess(TokenBean data) {
                notifySuccess(LoginPresenter3.this,(PresenterList.Consumer<AccountLoginContract.AccountLoginView>)view ->
                        view.onLoginSuccess(data));
            }

            @Override
            public void onApiError(ApiException e) {
                // Both the numeric code and the message from the exception reach the view.
                notifyError(LoginPresenter3.this, (PresenterList.Consumer<AccountLoginContract.AccountLoginView>)view ->
                        view.onLoginError(e.getCode(), e.getMessage()));
            }
        });
    }

    /**
     * Adds nothing beyond calling dispatch on the given presenter.
     */
    public static void notifyError(LoginPresenter3 presenter,
            PresenterList.Consumer<AccountLoginContract.AccountLoginView> action) {
        presenter.dispatch(action);
    }

    public static void notifySuccess(LoginPresenter3 presenter,
            PresenterList.Consumer<AccountLoginContract.AccountLoginView> action) {
        presenter.dispatch(action);
    }
}

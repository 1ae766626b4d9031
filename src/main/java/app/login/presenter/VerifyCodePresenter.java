/*
 * Handles the password-reset flow: requestResetCode asks AccountAdapter to send a reset code, and
 * submitReset sends the mobile and new password. Both success paths call onResetCodeSent with the
 * mobile passed in, and both error paths call onResetError with only the error code. The view
 * therefore gets the same two callbacks from either request and must track which one it started.
 * Each of the four static notify helpers only forwards its action to the inherited dispatch.
 */
package app.login.presenter;

import com.telvavan.yindui.base.request.exception.ApiException;

import app.base.presenter.PresenterList;

import app.callback.ApiObserver;

import app.login.contract.ResetPasswordContract;

import app.login.model.AccountAdapter;

public class VerifyCodePresenter extends PresenterList<ResetPasswordContract.ResetPasswordView>
        implements ResetPasswordContract.ResetPasswordPresenter {

    private ResetPasswordContract.ResetPasswordModel model;

    public VerifyCodePresenter(ResetPasswordContract.ResetPasswordView view) {
        super(view);
        this.model = new AccountAdapter();
    }

    @Override
    public void requestResetCode(String mobile) {
        model.sendResetCode(mobile, new ApiObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
                // Echoes the mobile captured from the method argument; nothing from the response
                // is used.
                notifySendCodeSuccess(VerifyCodePresenter.this,(PresenterList.Consumer<ResetPasswordContract.ResetPasswordView>)view ->
                        view.onResetCodeSent(mobile));
            }

            @Override
            public void onApiError(ApiException e) {
                notifySendCodeError(VerifyCodePresenter.this, (PresenterList.Consumer<ResetPasswordContract.ResetPasswordView>)view ->
                        view.onResetError(e.getCode()));
            }
        });
    }

    @Override
    public void submitReset(String mobile, String password) {
        // The raw ApiObserver makes data a plain Object, and its content is not read.
        model.resetPassword(mobile, password, new ApiObserver() {
            @Override
            public void onSuccess(Object data) {
                // A successful reset reuses onResetCodeSent with the same mobile.
                notifySuccess(VerifyCodePresenter.this, (PresenterList.Consumer<ResetPasswordContract.ResetPasswordView>)view ->
                        view.onResetCodeSent(mobile));
            }

            @Override
            public void onApiError(ApiException e) {
                // Only the numeric code is passed; the exception message is dropped.
                notifyError(VerifyCodePresenter.this, (PresenterList.Consumer<ResetPasswordContract.ResetPasswordView>)view ->
                        view.onResetError(e.getCode()));
            }
        });
    }

    /**
     * notifyError and notifySuccess serve submitReset, while the notifySendCode pair serves
     * requestResetCode.
     */
    public static void notifyError(VerifyCodePresenter presenter,
            PresenterList.Consumer<ResetPasswordContract.ResetPasswordView> action) {
        presenter.dispatch(action);
    }

    public static void notifySuccess(VerifyCodePresenter presenter,
            PresenterList.Consumer<ResetPasswordContract.ResetPasswordView> action) {
        presenter.dispatch(action);
    }

    public static void notifySendCodeError(VerifyCodePresenter presenter,
            PresenterList.Consumer<ResetPasswordContract.ResetPasswordView> action) {
        presenter.dispatch(action);
    }

    public static void notifySendCodeSuccess(VerifyCodePresenter presenter,
            PresenterList.Consumer<ResetPasswordContract.ResetPasswordView> action) {
        presenter.dispatch(action);
    }
}

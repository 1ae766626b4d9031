/*
 * Unbinds the current account and reports the result to the settings view. logoutAccount calls
 * unbindAccount on a ConfigAdapter; success converts the payload to User for onAccountUpdated,
 * while failure first shows a request error through AppUtils and then calls onUnbindError.
 */
package app.login.presenter;

import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.login.bean.User;

import app.base.presenter.PresenterList;

import app.callback.ApiObserver;

import app.login.contract.SettingContract;

import app.login.model.ConfigAdapter;

import app.util3.JsonUtils;
import app.util3.AppUtils;

public class UserInfoPresenter extends PresenterList<SettingContract.SettingView> implements SettingContract.SettingPresenter {

    private ConfigAdapter model;

    public UserInfoPresenter(SettingContract.SettingView view) {
        super(view);
        this.model = new ConfigAdapter();
    }

    @Override
    public void logoutAccount() {
        model.unbindAccount(new ApiObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
                // Same JSON round trip as registration: the untyped response is serialised and
                // re-read as User.
                User user = JsonUtils.fromJson(JsonUtils.toJson(data), User.class);
                notifySuccess(UserInfoPresenter.this, (PresenterList.Consumer<SettingContract.SettingView>)view ->
                        view.onAccountUpdated(user));
            }

            @Override
            public void onApiError(ApiException e) {
                // The error is shown through AppUtils before the view is notified, so
                // onUnbindError runs after it and receives only the code.
                AppUtils.showRequestError(e.getCode());
                notifyError(UserInfoPresenter.this, (PresenterList.Consumer<SettingContract.SettingView>)view ->
                        view.onUnbindError(e.getCode()));
            }
        });
    }

    public static void notifyError(UserInfoPresenter presenter,
            PresenterList.Consumer<SettingContract.SettingView> action) {
        presenter.dispatch(action);
    }

    public static void notifySuccess(UserInfoPresenter presenter,
            PresenterList.Consumer<SettingContract.SettingView> action) {
        presenter.dispatch(action);
    }
}

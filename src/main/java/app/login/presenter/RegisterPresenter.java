/*
 * Submits a registration and reports the new user to the view. The RegisterInfo goes to
 * RegisterModelImpl.register; an untyped success payload is converted to User before
 * onRegisterSuccess, and an ApiException becomes onRegisterError with code and message.
 */
package app.login.presenter;

import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.login.bean.RegisterInfo;
import com.telvavan.yindui.login.bean.User;

import app.base.presenter.PresenterList;

import app.callback.ApiObserver;

import app.login.contract.RegisterContract;

import app.login.model.RegisterModelImpl;

import app.util3.JsonUtils;

public class RegisterPresenter extends PresenterList<RegisterContract.RegisterView> implements RegisterContract.RegisterPresenter {

    /**
     * Public and non-final, so outside code can replace the model set in the constructor.
     */
    public RegisterContract.RegisterModel model;

    public RegisterPresenter(RegisterContract.RegisterView view) {
        super(view);
        this.model = new RegisterModelImpl();
    }

    @Override
    public void submitRegister(RegisterInfo map) {
        model.register(map, new ApiObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
                // Converts the untyped payload by a JSON round trip: serialise whatever object
                // arrived, then parse that text as User. Whatever fromJson returns is passed to
                // the view unchecked.
                User user = JsonUtils.fromJson(JsonUtils.toJson(data), User.class);
                notifySuccess(RegisterPresenter.this,(PresenterList.Consumer<RegisterContract.RegisterView>)view ->
                        view.onRegisterSuccess(user));
            }

            @Override
            public void onApiError(ApiException e) {
                notifyError(RegisterPresenter.this, (PresenterList.Consumer<RegisterContract.RegisterView>)view ->
                        view.onRegisterError(e.getCode(), e.getMessage()));
            }
        });
    }

    public static void notifyError(RegisterPresenter presenter,
            PresenterList.Consumer<RegisterContract.RegisterView> action) {
        presenter.dispatch(action);
    }

    public static void notifySuccess(RegisterPresenter presenter,
            PresenterList.Consumer<RegisterContract.RegisterView> action) {
        presenter.dispatch(action);
    }
}

/*
 * Turns calls from the user view into UserModelImpl requests and sends each outcome back to the
 * view. Each request method makes one model call with an anonymous ApiObserver. Its onSuccess and
 * onApiError wrap a view call in a PresenterList.Consumer and hand it to a static helper. Every
 * helper only calls dispatch on the given presenter, so they differ in name alone and the choice
 * of helper does not change delivery. Method names and the model calls they make differ, so each
 * mapping is noted at its method.
 */
package app.login.presenter;

import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.login.bean.AccountLimitBean;
import com.telvavan.yindui.login.bean.User;

import app.base.presenter.PresenterList;
import app.callback.ApiObserver;
import app.login.contract.UserContract;
import app.login.model.UserModelImpl;

public class LoginPresenter extends PresenterList<UserContract.UserView>
        implements UserContract.UserPresenter {
    /**
     * One model instance per presenter, created along with it and shared by all four request
     * methods.
     */
    private UserContract.UserModel model = new UserModelImpl();

    public LoginPresenter(UserContract.UserView view) {
        super(view);
    }

    /**
     * Calls model.logout. Success calls view.onLogoutSuccess, and an API error passes its code to
     * view.onLoadError.
     */
    @Override
    public void loadUserInfo() {
        model.logout(new ApiObserver<Object>() {
            @Override
            public void onApiError(ApiException exception) {
                // The cast gives the lambda a generic target type; against the raw Consumer the
                // view parameter would be Object and the view call would not compile.
                LoginPresenter.dispatchLogoutToView(LoginPresenter.this,
                        (PresenterList.Consumer<UserContract.UserView>)
                                view -> view.onLoadError(exception.getCode()));
            }

            @Override
            public void onSuccess(Object result) {
                LoginPresenter.dispatchSuccessToView(LoginPresenter.this,
                        (PresenterList.Consumer<UserContract.UserView>)
                                view -> view.onLogoutSuccess());
            }
        });
    }

    /**
     * Calls model.getUserInfo. The loaded User goes to view.onUserUpdated, and an API error code
     * goes to view.onNicknameError.
     */
    @Override
    public void logout() {
        model.getUserInfo(new ApiObserver<User>() {
            @Override
            public void onApiError(ApiException exception) {
                LoginPresenter.dispatchErrorToView(LoginPresenter.this,
                        (PresenterList.Consumer<UserContract.UserView>)
                                view -> view.onNicknameError(exception.getCode()));
            }

            // The User from onSuccess is captured by the lambda and handed to the view as
            // received.
            @Override
            public void onSuccess(User result) {
                LoginPresenter.dispatchUserUpdateToView(LoginPresenter.this,
                        (PresenterList.Consumer<UserContract.UserView>)
                                view -> view.onUserUpdated(result));
            }
        });
    }

    /**
     * Calls model.getAccountLimit. The limit goes to onAccountLimitLoaded, and an API error is
     * shown through onLoadError.
     */
    @Override
    public void loadAccountLimit() {
        model.getAccountLimit(new ApiObserver<AccountLimitBean>() {
            @Override
            public void onApiError(ApiException exception) {
                // This failure path uses onLoadError just as loadUserInfo does, so that callback
                // alone does not tell the view which request failed.
                LoginPresenter.dispatchLimitErrorToView(LoginPresenter.this,
                        (PresenterList.Consumer<UserContract.UserView>)
                                view -> view.onLoadError(exception.getCode()));
            }

            @Override
            public void onSuccess(AccountLimitBean result) {
                LoginPresenter.dispatchAccountLimitToView(LoginPresenter.this,
                        (PresenterList.Consumer<UserContract.UserView>)
                                view -> view.onAccountLimitLoaded(result));
            }
        });
    }

    /**
     * Sends the nickname through model.updateUserInfo. The returned User reaches
     * view.onUserInfoLoaded, and an API error code reaches view.onUpdateError.
     */
    @Override
    public void updateNickname(String nickname) {
        model.updateUserInfo(nickname, new ApiObserver<User>() {
            @Override
            public void onApiError(ApiException exception) {
                LoginPresenter.dispatchErrorCodeToView(LoginPresenter.this,
                        (PresenterList.Consumer<UserContract.UserView>)
                                view -> view.onUpdateError(exception.getCode()));
            }

            @Override
            public void onSuccess(User result) {
                LoginPresenter.dispatchUserToView(LoginPresenter.this,
                        (PresenterList.Consumer<UserContract.UserView>)
                                view -> view.onUserInfoLoaded(result));
            }
        });
    }

    /**
     * Every helper below passes its consumer to co.dispatch unchanged. The raw Consumer parameter
     * accepts any view lambda without a generic check.
     */
    public static void dispatchLogoutToView(LoginPresenter co,
                                            PresenterList.Consumer rt_cls) {
        co.dispatch(rt_cls);
    }

    public static void dispatchSuccessToView(LoginPresenter co,
                                             PresenterList.Consumer rt_cls) {
        co.dispatch(rt_cls);
    }

    public static void dispatchUserUpdateToView(LoginPresenter co,
                                                PresenterList.Consumer rt_cls) {
        co.dispatch(rt_cls);
    }

    public static void dispatchErrorToView(LoginPresenter co,
                                           PresenterList.Consumer rt_cls) {
        co.dispatch(rt_cls);
    }

    public static void dispatchLimitErrorToView(LoginPresenter co,
                                                PresenterList.Consumer rt_cls) {
        co.dispatch(rt_cls);
    }

    public static void dispatchAccountLimitToView(LoginPresenter co,
                                                  PresenterList.Consumer rt_cls) {
        co.dispatch(rt_cls);
    }

    public static void dispatchUserToView(LoginPresenter co,
                                          PresenterList.Consumer rt_cls) {
        co.dispatch(rt_cls);
    }

    public static void dispatchErrorCodeToView(LoginPresenter co,
                                               PresenterList.Consumer rt_cls) {
        co.dispatch(rt_cls);
    }


}

/*
 * Presenter that checks the stored session by refreshing the user and reports either a User or an
 * error code to its views. A refresh error with code 20021 carries user data in its payload, so
 * that payload goes through the success path. Any other error reaches the view's onTokenResult.
 */
package app.login.presenter;

import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.login.bean.User;

import app.base.presenter.PresenterList;
import app.callback.ApiObserver;
import app.login.contract.TokenContract;
import app.login.model.TokenModelImpl;
import app.util3.JsonUtils;

public class TokenPresenterImpl extends PresenterList<TokenContract.TokenView>
        implements TokenContract.TokenPresenter {
    private TokenContract.TokenModel userModel = new TokenModelImpl();

    public TokenPresenterImpl(TokenContract.TokenView view) {
        super(view);
    }

    @Override
    public void checkToken() {
        userModel.refreshToken(new ApiObserver<Object>() {
            @Override
            public void onApiError(ApiException ex) {
                // Any other code is passed to onTokenResult with its payload, a null third
                // argument and 0.
                if (ex.getCode() != 20021) {
                    dispatch(view -> view.onTokenResult(ex.getCode(), ex.getDataInfo(), null, 0));
                } else {
                    // the error carries the user data: treat it as success
                    onSuccess(ex.getDataInfo());
                }
            }

            @Override
            public void onSuccess(Object response) {
                String json = JsonUtils.toJson(response);
                User userInfo = JsonUtils.fromJson(json, User.class);

                dispatch(view -> view.onUserRefreshed(userInfo));
            }
        });
    }

    /**
     * Static forwarders so other code can run a view callback through this presenter's dispatch.
     */
    public static void dispatchUserCallbackAlt(
            TokenPresenterImpl presenter,
            PresenterList.Consumer<TokenContract.TokenView> viewConsumer) {
        presenter.dispatch(viewConsumer);
    }

    public static void dispatchUserCallback(
            TokenPresenterImpl presenter,
            PresenterList.Consumer<TokenContract.TokenView> viewConsumer) {
        presenter.dispatch(viewConsumer);
    }
}

/*
 * Presenter that asks a TokenFetcher for a chat token and stores a successful result in
 * preferences. The key is RONG_CLOUD_TOKEN followed by the current user ID. Registered listeners
 * are then notified through dispatch, and on an API failure they receive the exception's code
 * instead.
 */
package solbedor;

import com.telvavan.yindui.base.request.exception.ApiException;

import app.base.presenter.PresenterList;
import app.callback.ApiObserver;
import app.session.UserSession;
import app.util3.Logger;
import app.util3.PreferenceStore;
import token.TokenContract;
import tokenfetch.TokenFetcher;

/**
 * token Presenter
 */
public class TokenPresenterImpl extends PresenterList<TokenContract.TokenListener> implements TokenContract.TokenPresenter {

    private TokenContract.TokenLoader loader;

    public TokenPresenterImpl(TokenContract.TokenListener listener) {
        super(listener);
        loader = new TokenFetcher();
    }

    @Override
    public void requestToken() {
        loader.load(new ApiObserver<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.i("DemoRongYun", "从服务端获取最新Token成功，保存至Sp中：");
                // The token is saved before dispatch, so listeners can read it straight away; for
                // example, user ID 42 gives the key RONG_CLOUD_TOKEN42.
                PreferenceStore.getInstance().putString("RONG_CLOUD_TOKEN" + UserSession.getInstance().getUser().userId, result);

                dispatch(listener -> listener.onTokenReceived(result));
            }

            @Override
            public void onApiError(ApiException exception) {
                dispatch(listener -> listener.onTokenError(exception.getCode()));
            }
        });
    }
}

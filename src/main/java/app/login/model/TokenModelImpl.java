/*
 * Token model whose refresh is a fetch of the current user via UserRequests.fetchSelfUser, with
 * the observer passed through.
 */
package app.login.model;

import app.api.UserRequests;
import app.callback.ApiObserver;
import app.login.contract.TokenContract;

public class TokenModelImpl implements TokenContract.TokenModel {

    @Override
    public void refreshToken(ApiObserver<Object> callback) {
        UserRequests.fetchSelfUser(callback);
    }
}

/*
 * Token loader that hands the caller's observer straight to UserRequests.fetchChatToken.
 */
package tokenfetch;

import app.api.UserRequests;
import app.callback.ApiObserver;
import token.TokenContract;

/**
 * token Model
 */
public class TokenFetcher implements TokenContract.TokenLoader {

    @Override
    public void load(ApiObserver<String> callback) {
        UserRequests.fetchChatToken(callback);
    }
}

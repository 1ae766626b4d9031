/*
 * Both calls read the user id from UserSession, which must already hold a user: login checks code
 * with UserApi.checkCode, and logout sets login mode 4.
 */
package app.net.api;

import app.api.UserApi;
import app.callback.ApiObserver;
import app.callback3.AccountContract;
import app.session.UserSession;

public class UserInfoApiImpl implements AccountContract.Model {
    @Override
    public void login(String code, ApiObserver observer) {
        UserApi.checkCode(UserSession.getInstance().getUser().userId, code, observer);
    }

    @Override
    public void logout(ApiObserver observer) {
        UserApi.setLoginMode(UserSession.getInstance().getUser().userId, 4, observer);
    }
}

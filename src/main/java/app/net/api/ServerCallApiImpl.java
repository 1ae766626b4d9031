/*
 * Account model whose loadAccount calls UserApi.cancelMessage and whose bindAccount passes
 * operName to UserApi.cancelApply; results reach the observer untyped.
 */
package app.net.api;

import app.api.UserApi;
import app.callback.ApiObserver;
import app.callback3.AccountCallbacks;

public class ServerCallApiImpl implements AccountCallbacks.Loader {
    @Override
    public void loadAccount(ApiObserver<Object> observer) {
        UserApi.cancelMessage(observer);
    }

    @Override
    public void bindAccount(String operName, ApiObserver<Object> observer) {
        UserApi.cancelApply(operName, observer);
    }
}

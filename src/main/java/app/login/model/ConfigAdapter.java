/*
 * Settings model whose unbindAccount request is delegated to UserRequests.skipUserAttributes, with
 * the observer passed through for the result.
 */
package app.login.model;

import app.api.UserRequests;
import app.callback.ApiObserver;
import app.login.contract.SettingContract;

public class ConfigAdapter implements SettingContract.SettingModel {
    @Override
    public void unbindAccount(ApiObserver<Object> callback) {
        UserRequests.skipUserAttributes(callback);
    }
}

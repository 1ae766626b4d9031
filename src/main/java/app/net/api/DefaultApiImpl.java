/*
 * Loads the common data by handing the observer to UserApi.setDefaultRechargeType, which reports
 * back through it.
 */
package app.net.api;

import app.callback.ApiObserver;

import app.api.UserApi;

import app.callback3.CommonContract;

public class DefaultApiImpl implements CommonContract.Model {
    @Override
    public void loadCommon(ApiObserver<Object> observer) {
        UserApi.setDefaultRechargeType( observer);
    }
}

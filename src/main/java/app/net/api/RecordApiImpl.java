/*
 * Records an option by passing the opt value and observer straight to UserApi.clickUser.
 */
package app.net.api;

import app.callback.ApiObserver;

import app.api.UserApi;

import app.callback3.OptionContract;

public class RecordApiImpl implements OptionContract.Model {
    @Override
    public void loadOption(int opt, ApiObserver<Object> observer) {
        UserApi.clickUser(opt, observer);
    }
}

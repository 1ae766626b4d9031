/*
 * Forwards strPage to UserApi.updateUserAttr; the result reaches the raw ApiObserver with its type
 * unchecked.
 */
package app.net.api;

import app.api.UserApi;
import app.callback.ApiObserver;
import app.callback3.UserInfoCallbacks;

public class StringCallApiImpl implements UserInfoCallbacks.Loader {
    @Override
    public void load(String strPage, ApiObserver apiObserver) {
        UserApi.updateUserAttr(strPage, apiObserver);
    }
}

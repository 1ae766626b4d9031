/*
 * Forwards attr and time to UserApi.updateGoodsState; the observer is raw, so the result type is
 * unchecked.
 */
package app.net.api;

import app.api.UserApi;
import app.callback.ApiObserver;
import app.callback3.StringContract;

public class StringIntCallApiImpl implements StringContract.Model {
    @Override
    public void loadByText(String attr, int time, ApiObserver apiObserver) {
        UserApi.updateGoodsState(attr, time, apiObserver);
    }
}

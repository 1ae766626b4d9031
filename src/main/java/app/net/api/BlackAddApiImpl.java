/*
 * Adds an item to the block list through UserApi, passing along the value ConfigCache holds for
 * the key "user_black_add".
 */
package app.net.api;

import app.api.UserApi;
import app.callback.ApiObserver;
import app.callback3.BlockUserCallbacks;
import app.http.ConfigCache;

public class BlackAddApiImpl implements BlockUserCallbacks.BlockModel {
    @Override
    public void addToBlackList(String itemCode, ApiObserver apiObserver) {
        UserApi.addBlackList(ConfigCache.getParam("user_black_add"), itemCode, apiObserver);
    }
}

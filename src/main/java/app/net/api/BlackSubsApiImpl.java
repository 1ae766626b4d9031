/*
 * Removes the listed entries from the block list through UserApi, passing along the value
 * ConfigCache holds for "user_black_subs".
 */
package app.net.api;

import java.util.List;

import app.api.UserApi;
import app.callback.ApiObserver;
import app.callback3.UnblockUserCallbacks;
import app.http.ConfigCache;

public class BlackSubsApiImpl implements UnblockUserCallbacks.UnblockModel {
    @Override
    public void removeFromBlackList(List<String> strList, ApiObserver apiObserver) {
        UserApi.removeFromBlackList(ConfigCache.getParam("user_black_subs"), strList, apiObserver);
    }
}

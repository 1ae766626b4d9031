/*
 * Fetches the revenue worth ranking for rankType through UserApi.getRevenueWorthTop and returns a
 * UserWorthTopInfoBean list to the observer.
 */
package app.net.api;

import com.telvavan.yindui.userCenter.bean.UserWorthTopInfoBean;

import java.util.List;

import app.api.UserApi;
import app.callback.ApiObserver;
import app.callback3.UserWorthTopCallbacks;

public class WorthTopApiImpl implements UserWorthTopCallbacks.Loader {
    @Override
    public void loadWorthTop(String rankType, ApiObserver<List<UserWorthTopInfoBean>> observer) {
        UserApi.getRevenueWorthTop(rankType, observer);
    }
}

/*
 * Supplies user details by handing the user id and the typed observer to
 * UserApi.getCachedUserDetail; nothing is returned directly to the caller.
 */
package app.bridge;

import app.api.UserApi;
import app.callback.ApiObserver;
import app.callback2.UserCallbacks;

import com.telvavan.yindui.userCenter.bean.UserDetailBean;

public class UserDetailLoader implements UserCallbacks.UserDetailCallback {

    @Override
    public void fetchUserDetail(String userId, ApiObserver<UserDetailBean> callback) {
        UserApi.getCachedUserDetail(userId, callback);
    }
}

/*
 * Fetches the block list by passing contentWidth and contentHeight straight to
 * UserApi.getBlackList, with the result delivered to the observer.
 */
package app.net.api;

import com.telvavan.yindui.userCenter.bean.BlackListBean;

import app.api.UserApi;
import app.callback.ApiObserver;
import app.callback3.BlackListCallbacks;

public class BlackListApiImpl implements BlackListCallbacks.Loader {
    @Override
    public void loadBlackList(int contentWidth, int contentHeight, ApiObserver<BlackListBean> observer) {
        UserApi.getBlackList(contentWidth, contentHeight, observer);
    }
}

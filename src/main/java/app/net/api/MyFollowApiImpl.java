/*
 * Loads the follow list from position pos through UserApi.getFollowList, delivering a
 * MyFollowRespBean to the observer.
 */
package app.net.api;

import com.telvavan.yindui.userCenter.bean.resp.MyFollowRespBean;

import app.api.UserApi;
import app.callback.ApiObserver;
import app.callback3.FollowContract;

public class MyFollowApiImpl implements FollowContract.Model {
    @Override
    public void loadFollowers(long pos, ApiObserver<MyFollowRespBean> observer) {
        UserApi.getFollowList(pos, observer);
    }
}

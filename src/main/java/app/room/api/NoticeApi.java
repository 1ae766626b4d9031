/*
 * Sends follow and unfollow requests through the same RoomApi.sendRelationContract call, which
 * differs only in the type string ("2" or "4") and passes UserInfo.buildSelf() alongside the
 * target user.
 */
package app.room.api;

import com.telvavan.yindui.login.bean.UserInfo;

import app.api.RoomApi;
import app.callback.ApiObserver;
import app.contract2.FollowContract;

public class NoticeApi implements FollowContract.Request2 {

    @Override
    public void requestFollowUser(UserInfo userInfo, String content, ApiObserver obs) {
        RoomApi.sendRelationContract(userInfo, content, "2", UserInfo.buildSelf(), obs);
    }

    @Override
    public void requestUnfollowUser(UserInfo userInfo, String content, ApiObserver obs) {
        RoomApi.sendRelationContract(userInfo, content, "4", UserInfo.buildSelf(), obs);
    }
}

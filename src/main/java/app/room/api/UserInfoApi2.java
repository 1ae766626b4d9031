/*
 * Forwards message ban, unban and user-info lookup requests to RoomApi; the ban and unban calls
 * send the target's user id and its UserInfo together with UserInfo.buildSelf().
 */
package app.room.api;

import app.api.RoomApi;
import app.callback.ApiObserver;
import app.contract2.UserInfoContract;
import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.lantaren.bean.resp.UserInfoRespBean;

public class UserInfoApi2 implements UserInfoContract.Request2 {
    @Override
    public void requestUserInfo(int micId, int objId, UserInfo info, ApiObserver obs) {
        // info must not be null, because getUserId() is called on it before RoomApi is reached;
        // the same holds for the timed ban below.
        RoomApi.unbanMessageForUsers(micId, objId, info.getUserId(), UserInfo.buildSelf(), info, obs);
    }

    @Override
    public void requestUserInfoTimed(int micId, int objId, UserInfo info, long time, ApiObserver obs) {
        RoomApi.banMessageForUsers(micId, objId,info.getUserId(), time, UserInfo.buildSelf(), info, obs);
    }

    @Override
    public void requestUserInfoList(int micId, int objId, int ux, ApiObserver<UserInfoRespBean> obs) {
        RoomApi.getUserInfo(micId, objId, ux, obs);
    }
}

/*
 * Maps the user-detail contract onto RoomApi kick, mic-invite, invite-refusal and mic-removal
 * calls, plus one UserApi card lookup, forwarding micId, objId and the target UserInfo unchanged.
 */
package app.room.api;

import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.userCenter.bean.UserDetailBean;

import app.api.RoomApi;
import app.api.UserApi;
import app.callback.ApiObserver;
import app.contract2.UserDetailContract;

public class UserDetailApi implements UserDetailContract.Request2 {
    @Override
    public void requestDetail(int micId, int objId, UserInfo info, long time, ApiObserver obs) {
        // time is passed to kickUser as given; no default or range check is applied here.
        RoomApi.kickUser(micId, objId, info, time, obs);
    }

    @Override
    public void requestDetailBean(int userId, ApiObserver<UserDetailBean> obs) {
        // The int id becomes its decimal string because getCachedUserCard takes a String; for
        // example, 1024 becomes "1024".
        UserApi.getCachedUserCard(String.valueOf(userId), obs);
    }

    @Override
    public void requestDetailCount(int micId, int objId, UserInfo info, int  on, ApiObserver obs) {
        RoomApi.inviteToMicrophone(micId, objId, info, on, obs);
    }

    @Override
    public void requestDetailSimple(int micId, int objId, ApiObserver obs) {
        // Unlike the other seat calls, this one passes no target user; the refusal is sent with
        // UserInfo.buildSelf().
        RoomApi.refuseMicrophoneInvite(micId, objId, UserInfo.buildSelf(), obs);
    }

    /**
     * 下麦
     */
    @Override
    public void requestDetailExtra(int micId, int objId, UserInfo info, ApiObserver obs) {
        RoomApi.kickFromMicrophone(micId, objId, info, obs);
    }
}

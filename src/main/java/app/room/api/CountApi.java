package app.room.api;

import com.telvavan.yindui.login.bean.UserInfo;

import app.api.RoomApi;
import app.callback.ApiObserver;
import app.contract2.RoomInviteContract;

/**
 * Every method passes id and res straight through to RoomApi. Only sendInvitation adds the current
 * user.
 */
public class CountApi implements RoomInviteContract.InviteModel {
    @Override
    public void sendInvitation(int id, String res, String userId, ApiObserver obs) {
        // The invitation is sent with the current user, and the user id stays a String.
        RoomApi.sendInvitation(id, res, userId, UserInfo.buildSelf(), obs);
    }

    @Override
    public void sendRandomInvitation(int id, String res, ApiObserver obs) {
        RoomApi.sendRandomInvitation(id, res, obs);
    }

    @Override
    public void queryRandomInviteState(int id, String res, ApiObserver<Integer> obs) {
        RoomApi.clickRandomButton(id, res, obs);
    }
}

package app.room.api;

import com.telvavan.yindui.login.bean.UserInfo;

import app.api.RoomApi;
import app.callback.ApiObserver;
import app.contract2.RoomRewardContract;

/**
 * Every method passes id and res straight through to RoomApi. Only sendReward adds the current
 * user.
 */
public class CountApi implements RoomRewardContract.RewardModel {
    @Override
    public void sendReward(int id, String res, String count, ApiObserver obs) {
        // The reward is sent as an invitation, and count stays a String.
        RoomApi.sendInvitation(id, res, count, UserInfo.buildSelf(), obs);
    }

    @Override
    public void queryReward(int id, String res, ApiObserver obs) {
        RoomApi.sendRandomInvitation(id, res, obs);
    }

    @Override
    public void queryRewardCount(int id, String res, ApiObserver<Integer> obs) {
        RoomApi.clickRandomButton(id, res, obs);
    }
}

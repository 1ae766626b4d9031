/*
 * Maps the AccuProfitContract model methods onto RoomApi microphone calls, each given roomId,
 * micId and objId in the same order.
 */
package app.room.api;

import com.telvavan.yindui.lantaren.bean.resp.AccuProfitRespBean;

import app.api.RoomApi;
import app.callback.ApiObserver;
import app.contract2.AccuProfitContract;

public class ProfitApi implements AccuProfitContract.AccuProfitModel {
    /**
     * requestAccuProfit restores a mic's voice. The others go to microphone lock, unlock, ban and
     * timer calls.
     */
    @Override
    public void requestAccuProfit(int roomId, int micId, int objId, ApiObserver obs) {
        RoomApi.unbanMicrophoneVoice(roomId, micId, objId, obs);
    }

    @Override
    public void requestProfitDetail(int roomId, int micId, int objId, ApiObserver obs) {
        // Unlocks the mic; requestProfitRank below is the matching lock call and takes the same
        // three ids.
        RoomApi.unlockMicrophone(roomId, micId, objId, obs);
    }

    @Override
    public void requestProfitSummary(int micId, int year, ApiObserver<AccuProfitRespBean> obs) {
    }

    @Override
    public void requestProfitRank(int roomId, int micId, int objId, ApiObserver obs) {
        RoomApi.lockMicrophone(roomId, micId, objId, obs);
    }

    @Override
    public void requestProfitReward(int roomId, int micId, int objId, ApiObserver obs) {
        // Bans the mic's voice; requestAccuProfit above reverses it with the same roomId, micId
        // and objId.
        RoomApi.banMicrophoneVoice(roomId, micId, objId, obs);
    }

    @Override
    public void requestProfitTransfer(int roomId, int micId, int objId, long count, ApiObserver obs) {
        // count is forwarded as a long with no unit conversion or range check, so the caller's
        // value reaches startMicrophoneTimer exactly as given.
        RoomApi.startMicrophoneTimer(roomId, micId, objId, count, obs);
    }

    @Override
    public void requestProfitWithdraw(int roomId, int micId, int objId, ApiObserver obs) {

    }
}

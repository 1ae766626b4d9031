/*
 * Answers the goods count synchronously from LantaRenManager's findMicIdOnUser(type), and sends
 * each goods request as a RoomApi.setMicrophoneDisplayStatus call with type and msg unchanged.
 */
package app.room.api;

import app.api.RoomApi;
import app.callback.ApiObserver;
import app.contract2.MicGoodsContract;
import app.manager.LantaRenManager;

public class CodeApi implements MicGoodsContract.Request2 {

    @Override
    public int getGoodsCount(int type) {
        return LantaRenManager.getInstance().findMicIdOnUser(type);
    }

    @Override
    public void requestGoods(int type, String msg, ApiObserver<Object> obs) {
        RoomApi.setMicrophoneDisplayStatus(type, msg, obs);
    }
}

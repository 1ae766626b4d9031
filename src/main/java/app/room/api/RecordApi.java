/*
 * Forwards an IntOpContract request to RoomApi.cleanMicrophone, passing micId, type, ox and objId
 * in the same order.
 */
package app.room.api;

import app.api.RoomApi;
import app.callback.ApiObserver;
import app.contract2.IntOpContract;

public class RecordApi implements IntOpContract.Request2 {

    @Override
    public void requestIntOp(int micId, int type, int ox, int objId, ApiObserver<Object> obs) {
        RoomApi.cleanMicrophone(micId, type, ox, objId, obs);
    }
}

/*
 * Passes res to RoomApi.openRed, which delivers its Integer result to obs.
 */
package app.room.api;

import app.api.RoomApi;
import app.callback.ApiObserver;
import app.contract2.NameQueryContract;

public class IntQueryApi implements NameQueryContract.Request2 {
    @Override
    public void queryName(String res, ApiObserver<Integer> obs) {
        RoomApi.openRed(res, obs);
    }
}

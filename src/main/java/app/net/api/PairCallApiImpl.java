/*
 * Forwards mics, size and objId, in that order, to UserApi.unlockGoods; the observer receives an
 * untyped result.
 */
package app.net.api;

import app.api.UserApi;
import app.callback.ApiObserver;
import app.callback3.SeqContract;

public class PairCallApiImpl implements SeqContract.Model {
    @Override
    public void loadSeq(int mics, int size, int objId, ApiObserver<Object> observer) {
        UserApi.unlockGoods(mics, size, objId, observer);
    }
}

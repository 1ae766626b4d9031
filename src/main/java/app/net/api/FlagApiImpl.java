/*
 * Both mode operations call UserApi.modifyRevenueGoodsState with the same arguments and differ
 * only in the state value inserted third.
 */
package app.net.api;

import app.callback.ApiObserver;

import app.api.UserApi;

import app.callback3.ModeContract;

public class FlagApiImpl implements ModeContract.Model {
    private static final short VALUE_ON = 1;
    private static final short VALUE_OFF = 0;
    @Override
    public void loadByMode(int type, int mode, int id, int opt, ApiObserver<Object> observer) {
        // VALUE_ON (1) goes between mode and id, so loadByMode(2, 3, 5, 0, o) sends (2, 3, 1, 5,
        // 0, o).
        UserApi.modifyRevenueGoodsState(type, mode, VALUE_ON, id, opt, observer);
    }

    @Override
    public void saveByMode(int type, int mode, int id, int opt, ApiObserver<Object> observer) {
        // Same call as loadByMode, but with VALUE_OFF (0) as the state.
        UserApi.modifyRevenueGoodsState(type, mode, VALUE_OFF, id, opt, observer);
    }
}

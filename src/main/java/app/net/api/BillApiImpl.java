/*
 * Loads one page of bill history, choosing the UserApi call by billType.
 */
package app.net.api;

import com.telvavan.yindui.userCenter.bean.BillRespBean;

import app.api.UserApi;
import app.callback.ApiObserver;
import app.callback3.BillContract;

public class BillApiImpl implements BillContract.Model {
    @Override
    public void loadBills(int useCount, int alpha, int billType, ApiObserver<BillRespBean> observer) {
        // billType 0 loads balance history, 1 goods sent and 2 goods received; any other value
        // makes no call, so the observer is never notified.
        if (billType == 0) {
            UserApi.getBalanceHistory(useCount, alpha, observer);
        } else if (billType == 1) {
            UserApi.getSendGoodsHistory(useCount, alpha, observer);
        } else if (billType == 2) {
            UserApi.getRevenueGoodsHistory(useCount, alpha, observer);
        }
    }
}

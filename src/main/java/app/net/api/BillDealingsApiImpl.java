/*
 * Supplies bill records by forwarding the source, account type and limit unchanged to
 * UserApi.getRelationWorth; results reach the caller only through the observer.
 */
package app.net.api;

import com.telvavan.yindui.userCenter.bean.BillDealingsBean;

import app.callback.ApiObserver;

import app.api.UserApi;

import app.callback3.BillCallbacks;

public class BillDealingsApiImpl implements BillCallbacks.Loader {

    @Override
    public void fetchBills(int source, int accountType, int limit,final ApiObserver<BillDealingsBean> observer) {
        UserApi.getRelationWorth(source, accountType, limit, observer);
    }
}

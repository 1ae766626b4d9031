/*
 * Routes withdrawal operations to UserApi. Three methods forward their arguments unchanged, while
 * loadWithdrawList wraps the caller's observer to turn a paged response into a plain list.
 * Outcomes reach the caller only through the supplied observers.
 */
package app.net.api;

import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.bussinessModel.api.bean.PageBean;
import com.telvavan.yindui.userCenter.bean.DiamondWithdrawListBean;
import com.telvavan.yindui.userCenter.bean.GoodsNumInfoBean;
import com.telvavan.yindui.userCenter.bean.resp.WithdrawSignBean;

import java.util.List;

import app.callback.ApiObserver;

import app.api.UserApi;

import app.callback3.WithdrawContract;

public class WithdrawApiImpl implements WithdrawContract.Model {
    @Override
    public void loadWithdrawGoods(String userId, int siteId, int scoreType, String randState, int amount, ApiObserver<List<GoodsNumInfoBean>> observer) {
        UserApi.changeCash(userId, siteId, scoreType, randState, amount, observer);
    }

    @Override
    public void loadWithdrawList(int limit, ApiObserver<List<DiamondWithdrawListBean>> observer) {
        // The limit is the only request argument; an anonymous adapter receives the PageBean and
        // relays the result to the caller's list observer.
        UserApi.getWithdrawList(limit, new ApiObserver<PageBean<DiamondWithdrawListBean>>() {
            @Override
            public void onApiError(ApiException e) {
                // Errors pass to the caller untouched.
                observer.onApiError(e);
            }

            @Override
            public void onSuccess(PageBean<DiamondWithdrawListBean> data) {
                // Only the page's list is handed on; any paging fields of the PageBean are
                // dropped.
                observer.onSuccess(data.getList());
            }
        });
    }

    @Override
    public void submitWithdraw(String userId, ApiObserver<Object> observer) {
        UserApi.revokeRechargeExtract(userId, observer);
    }

    @Override
    public void loadWithdrawSign(ApiObserver<List<WithdrawSignBean>> observer) {
        UserApi.getUserSignList(observer);
    }
}

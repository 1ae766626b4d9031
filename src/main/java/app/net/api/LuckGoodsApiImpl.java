/*
 * Fetches one page of luck goods records by forwarding the page number and page size to
 * UserApi.getLuckUserHistory; the observer receives a PageBean of LuckGoodsInfoBean entries.
 */
package app.net.api;

import com.telvavan.yindui.bussinessModel.api.bean.PageBean;
import com.telvavan.yindui.userCenter.bean.LuckGoodsInfoBean;

import app.callback.ApiObserver;

import app.api.UserApi;

import app.callback3.LuckGoodsContract;

public class LuckGoodsApiImpl implements LuckGoodsContract.Model {
    @Override
    public void loadLuckGoods(int page, int pageSize, final ApiObserver<PageBean<LuckGoodsInfoBean>> observer) {
        UserApi.getLuckUserHistory(page,pageSize, observer);
    }
}

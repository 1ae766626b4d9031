/*
 * Delegates luck queries to UserApi: loadUserLuck calls drawLuck and loadLuckDetail calls
 * getLuckInfo, and both yield a UserLuckGoodsInfoBean, while loadLuckHistory passes a page number
 * to getLuckHistory for a list of LuckHistoryInfoBean.
 */
package app.net.api;

import com.telvavan.yindui.userCenter.bean.LuckHistoryInfoBean;
import com.telvavan.yindui.userCenter.bean.UserLuckGoodsInfoBean;

import java.util.List;

import app.callback.ApiObserver;

import app.api.UserApi;

import app.callback3.LuckHistoryContract;

public class UserLuckGoodsApiImpl implements LuckHistoryContract.Model {
    @Override
    public void loadUserLuck(ApiObserver<UserLuckGoodsInfoBean> observer) {
        UserApi.drawLuck(observer);
    }

    @Override
    public void loadLuckDetail(ApiObserver<UserLuckGoodsInfoBean> observer) {
        UserApi.getLuckInfo(observer);
    }

    @Override
    public void loadLuckHistory(int page, ApiObserver<List<LuckHistoryInfoBean>> observer) {
        UserApi.getLuckHistory(page, observer);
    }
}

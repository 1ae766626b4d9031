/*
 * Implements the luck-draw model by forwarding each call and its observer unchanged to a static
 * API helper, so results and errors arrive however those helpers deliver them. Rolls go to
 * GoodsApi, history to UserApi and luck-times lookups to RoomApi, each returning at once.
 */
package app.api.impl2;

import com.telvavan.yindui.shop.bean.RollResultBean;
import com.telvavan.yindui.userCenter.bean.LuckHistoryInfoBean;
import com.telvavan.yindui.lantaren.bean.resp.UserLuckTimesInfoBean;

import java.util.List;

import app.callback.ApiObserver;

import app.api.GoodsApi;
import app.api.RoomApi;
import app.api.UserApi;

import app.contract.LuckDrawContract;

public class LuckApiImpl implements LuckDrawContract.Model {
    @Override
    public void rollLuck(int goodsId, int configId, ApiObserver<RollResultBean> observer) {
        GoodsApi.drawLuckBalance(goodsId, configId, observer);
    }

    @Override
    public void loadLuckHistory(int userId, ApiObserver<List<LuckHistoryInfoBean>> observer) {
        UserApi.getLuckHistory(userId, observer);
    }

    @Override
    public void loadLuckTimes(int shopId, ApiObserver<UserLuckTimesInfoBean> observer) {
        RoomApi.getLuckTimes(shopId, observer);
    }
}

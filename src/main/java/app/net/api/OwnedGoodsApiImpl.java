/*
 * Fetches goods balances with UserApi.getGoodsBalance, which takes no arguments here, and returns
 * a GoodsNumInfoBean list to the observer.
 */
package app.net.api;

import com.telvavan.yindui.userCenter.bean.GoodsNumInfoBean;

import java.util.List;

import app.api.UserApi;
import app.callback.ApiObserver;
import app.callback3.GoodsNumCallbacks;

public class OwnedGoodsApiImpl implements GoodsNumCallbacks.Loader {
    @Override
    public void loadGoodsNum(ApiObserver<List<GoodsNumInfoBean>> observer) {
        UserApi.getGoodsBalance(observer);
    }
}

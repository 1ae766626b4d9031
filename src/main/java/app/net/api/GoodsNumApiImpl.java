/*
 * Loads goods counts for a scene, passing sceneType and sceneId to UserApi.convertGoodsBalance and
 * returning a GoodsNumInfoBean list.
 */
package app.net.api;

import com.telvavan.yindui.userCenter.bean.GoodsNumInfoBean;

import java.util.List;

import app.api.UserApi;
import app.callback.ApiObserver;
import app.callback3.GoodsCountContract;

public class GoodsNumApiImpl implements GoodsCountContract.Model {
    @Override
    public void loadGoodsCounts(int sceneType, int sceneId, ApiObserver<List<GoodsNumInfoBean>> observer) {
        UserApi.convertGoodsBalance(sceneType, sceneId, observer);
    }
}

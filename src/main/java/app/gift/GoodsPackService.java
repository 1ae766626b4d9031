/*
 * Requests treasure-box and pack data for the TreasureContract loader: rolling a box, opening
 * packs and fetching a pack listing. Each method runs the same pipeline: read a string from
 * ConfigCache by a fixed key, call the matching ApiService endpoint, unwrap the response with
 * HttpManager.DataExtractor, apply the IoMainTransformers transformer, and subscribe the caller's
 * ApiObserver. No state is kept, so calls can come in any order.
 */
package app.gift;

import com.telvavan.yindui.gift.bean.GoodsPack;
import com.telvavan.yindui.gift.bean.TreasureBean;
import com.telvavan.yindui.shop.bean.RollResultBean;

import java.util.ArrayList;
import java.util.List;

import app.callback.ApiObserver;

import app.rx.IoMainTransformers;

import app.gift.contract.TreasureContract;

import app.http.ConfigCache;
import app.http.HttpManager;

/**
 * 礼物包裹仓库：抽宝箱、开包裹、拉取礼物包裹。
 */
public class GoodsPackService implements TreasureContract.TreasureLoader {

    @Override
    public void roll(int type, int countType, int luckDrawType, int treasureConfigId, int selectedMallId,
                     ApiObserver<RollResultBean> responseCallback) {
        // Each endpoint reads its own ConfigCache key, and the value is passed unchanged as the
        // first request argument.
        String encryptStr = ConfigCache.getParam("luck_treasure_box");
        HttpManager.getInstance().getApiService().rollGoods(encryptStr,
                type, countType, luckDrawType, treasureConfigId, selectedMallId)
                .map(new HttpManager.DataExtractor<>()).compose(IoMainTransformers.getIoMainTransformer()).subscribe(responseCallback);
    }

    @Override
    public void queryTreasure(int giftId, List<Integer> mallIdList,
                              ApiObserver<TreasureBean> responseCallback) {
        // The endpoint takes mall ids as strings, so each int is converted; an empty list sends an
        // empty list, while a null list or null element throws NullPointerException before any
        // request.
        ArrayList<String> idListString = new ArrayList<>();
        for (int mallId : mallIdList) {
            idListString.add(mallId + "");
        }
        String encryptStr = ConfigCache.getParam("open_goods_pack");
        HttpManager.getInstance().getApiService().getOpenBox(encryptStr,
                giftId, idListString)
                .map(new HttpManager.DataExtractor<>()).compose(IoMainTransformers.getIoMainTransformer()).subscribe(responseCallback);
    }

    @Override
    public void queryGoodsPack(int packageType, int mallId,  ApiObserver<GoodsPack> responseCallback) {
        String encryptStr = ConfigCache.getParam("get_goods_pack");
        HttpManager.getInstance().getApiService().getGoodsPack(encryptStr,
                packageType,mallId).map(new HttpManager.DataExtractor<>()).compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(responseCallback);
    }
}

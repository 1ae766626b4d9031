/*
 * Supplies the shop-detail model's config lookup by handing the goods id and raw HashMap observer
 * to GoodsApi.getLuckBalanceGoods.
 */
package app.api.impl2;

import java.util.HashMap;

import app.callback.ApiObserver;

import app.api.GoodsApi;

import app.contract.ShopDetailContract;

public class MapApiImpl implements ShopDetailContract.Model {

    @Override
    public void loadShopConfig(int goodsId, ApiObserver<HashMap> observer) {
        GoodsApi.getLuckBalanceGoods(goodsId, observer);
    }
}

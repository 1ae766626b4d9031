/*
 * Backs the shop model by routing each request to one GoodsApi static method with the same
 * arguments and observer, so paging, threading and error delivery are whatever GoodsApi provides.
 * No state is kept between calls.
 */
package app.api.impl2;

import com.telvavan.yindui.shop.bean.ShopInfoBean;
import com.telvavan.yindui.userCenter.bean.GoodsNumInfoBean;

import java.util.HashMap;
import java.util.List;

import app.callback.ApiObserver;

import app.api.GoodsApi;

import app.contract.ShopContract;

public class ShopApiImpl implements ShopContract.Model {
    @Override
    public void loadShopList(int pageNum, ApiObserver<List<ShopInfoBean>> observer) {
        GoodsApi.getShopByType(pageNum, observer);
    }

    @Override
    public void loadShopGoods(int userId, int goodsId, int goodsNum, String relId, ApiObserver<List<GoodsNumInfoBean>> observer) {
        // relId is forwarded exactly as the caller gave it, with no null or empty check, after the
        // three ints in their given order.
        GoodsApi.giveGoods(userId, goodsId, goodsNum, relId, observer);
    }

    @Override
    public void loadShopGoodsNum(int shopId, int currPageNumber, ApiObserver<List<GoodsNumInfoBean>> observer) {
        // currPageNumber is passed straight on; any paging base is set by GoodsApi.
        GoodsApi.exchangeGoods(shopId, currPageNumber, observer);
    }

    @Override
    public void loadShopSummary(int goodsId, ApiObserver<HashMap> observer) {
        GoodsApi.getGoodsShop(goodsId, observer);
    }
}

/*
 * Sends goods-related requests (giving, decomposing, exchanging, shop and type listings, draws and
 * state calls) and hands each result to a caller-supplied ApiObserver. Every static method follows
 * one chain: it looks up an endpoint string in ConfigCache by a fixed key, and passes that
 * endpoint with its arguments to a method on the ApiService held by the HttpManager singleton. It
 * then maps the response through a new HttpManager.DataExtractor, applies the transformer from
 * IoMainTransformers.getIoMainTransformer, and subscribes the observer. The class keeps no state
 * of its own, and the methods return nothing, so results and errors reach the caller only through
 * the observer.
 */
package app.api;

import app.callback.ApiObserver;
import app.http.ConfigCache;
import app.http.HttpManager;
import app.rx.IoMainTransformers;
import com.telvavan.yindui.shop.bean.NoblePackageBean;
import com.telvavan.yindui.shop.bean.RollResultBean;
import com.telvavan.yindui.shop.bean.ShopInfoBean;
import com.telvavan.yindui.userCenter.bean.GoodsNumInfoBean;

import java.util.HashMap;
import java.util.List;

/**
 * Goods API wrapper.
 */
public class GoodsApi {

    /**
     * Sends goodsId, count, targetUserId and remarkText in that order to exchangeGoodsToUser; the
     * observer receives the list of GoodsNumInfoBean the response carries.
     */
    public static void giveGoods(int goodsId, int count, int targetUserId, String remarkText, ApiObserver<List<GoodsNumInfoBean>> observer) {
        // The endpoint is read at call time, so a changed ConfigCache value takes effect on the
        // next call without anything being cached here.
        String endpoint = ConfigCache.getParam("goods_give");
        // The map comes before compose, so the extraction runs ahead of whatever stages the
        // transformer adds; nothing is requested until subscribe is called.
        HttpManager.getInstance().getApiService().exchangeGoodsToUser(endpoint, goodsId, count, targetUserId, remarkText)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(observer);
    }

    public static void decomposeGoods(int goodsId, int count, ApiObserver<List<GoodsNumInfoBean>> observer) {
        String endpoint = ConfigCache.getParam("goods_decompose");
        HttpManager.getInstance().getApiService().exchangeUserGoods(endpoint, goodsId, count)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(observer);
    }

    /**
     * goodsListJson is passed through as one string, and nothing here builds or checks it.
     */
    public static void decomposeGoodsList(String goodsListJson, ApiObserver<List<GoodsNumInfoBean>> observer) {
        String endpoint = ConfigCache.getParam("goods_decomposes");
        HttpManager.getInstance().getApiService().getGoodsNumByIds(endpoint, goodsListJson)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(observer);
    }

    public static void exchangeGoods(int goodsId, int count, ApiObserver<List<GoodsNumInfoBean>> observer) {
        String endpoint = ConfigCache.getParam("goods_exchange");
        HttpManager.getInstance().getApiService().exchangeGoods(endpoint, goodsId, count)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(observer);
    }

    /**
     * Shares getGoodsConfig with getLuckBalanceGoods, and only the ConfigCache key differs, so the
     * endpoint alone selects what the server returns; the raw HashMap reaches the observer
     * untyped.
     */
    public static void getGoodsShop(int shopId, ApiObserver<HashMap> observer) {
        String endpoint = ConfigCache.getParam("goods_shop");
        HttpManager.getInstance().getApiService().getGoodsConfig(endpoint, shopId)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(observer);
    }

    public static void getNobleCarList(ApiObserver<List<NoblePackageBean>> observer) {
        String endpoint = ConfigCache.getParam("noble_car_list");
        HttpManager.getInstance().getApiService().getNoblePackages(endpoint)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(observer);
    }

    public static void getShopByType(int shopType, ApiObserver<List<ShopInfoBean>> observer) {
        String endpoint = ConfigCache.getParam("goods_shop_by_type");
        HttpManager.getInstance().getApiService().getShopList(endpoint, shopType)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(observer);
    }

    /**
     * typesStr, shopType and includeAll are forwarded unchanged, in that order, to getGoodsList.
     */
    public static void getGoodsTypes(String typesStr, int shopType, boolean includeAll, ApiObserver<HashMap> observer) {
        String endpoint = ConfigCache.getParam("goods_types");
        HttpManager.getInstance().getApiService().getGoodsList(endpoint, typesStr, shopType, includeAll)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(observer);
    }

    public static void getLuckBalanceGoods(int goodsId, ApiObserver<HashMap> observer) {
        String endpoint = ConfigCache.getParam("luck_balance_goods");
        HttpManager.getInstance().getApiService().getGoodsConfig(endpoint, goodsId)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(observer);
    }

    /**
     * Uses setUserGoodsState as queryNobleCarState does, and only the key differs; the observer is
     * typed Object, so callers must cast whatever data comes back.
     */
    public static void queryGoodsState(int goodsId, int count, ApiObserver<Object> observer) {
        String endpoint = ConfigCache.getParam("goods_state");
        HttpManager.getInstance().getApiService().setUserGoodsState(endpoint, goodsId, count)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(observer);
    }

    /**
     * goodsId and count go to getRollByTimes, and the observer gets a single RollResultBean rather
     * than a list.
     */
    public static void drawLuckBalance(int goodsId, int count, ApiObserver<RollResultBean> observer) {
        String endpoint = ConfigCache.getParam("luck_balance_draw");
        HttpManager.getInstance().getApiService().getRollByTimes(endpoint, goodsId, count)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(observer);
    }

    /**
     * Same call shape as queryGoodsState, with the endpoint read from the noble_car_state key
     * instead.
     */
    public static void queryNobleCarState(int goodsId, int count, ApiObserver<Object> observer) {
        String endpoint = ConfigCache.getParam("noble_car_state");
        HttpManager.getInstance().getApiService().setUserGoodsState(endpoint, goodsId, count)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(observer);
    }
}

/*
 * Implements the package model as a pass-through to GoodsApi static methods. Each method forwards
 * its arguments in the order received, plus the caller's observer, and returns at once, so every
 * result or error reaches the caller only through that observer.
 */
package app.api.impl2;

import com.telvavan.yindui.shop.bean.NoblePackageBean;
import com.telvavan.yindui.userCenter.bean.GoodsNumInfoBean;

import java.util.HashMap;
import java.util.List;

import app.callback.ApiObserver;

import app.api.GoodsApi;

import app.contract.PackageContract;

public class NobleApiImpl implements PackageContract.Model {
    @Override
    public void loadNoblePackages(ApiObserver<List<NoblePackageBean>> observer) {
        GoodsApi.getNobleCarList(observer);
    }

    @Override
    public void buyNoblePackage(int nobleId, int month, ApiObserver<Object> observer) {
        // nobleId goes first and month second, matching this method's parameter order.
        GoodsApi.queryGoodsState(nobleId, month, observer);
    }

    @Override
    public void loadGoodsNum(int goodsId, int goodsType, ApiObserver<List<GoodsNumInfoBean>> observer) {
        GoodsApi.decomposeGoods(goodsId, goodsType, observer);
    }

    @Override
    public void useGoods(int month, int goodsId, ApiObserver<Object> observer) {
        // Here month is the first argument and goodsId the second, the reverse of the other
        // two-int methods in this class.
        GoodsApi.queryNobleCarState(month, goodsId, observer);
    }

    @Override
    public void loadGoodsNumByName(String goodName, ApiObserver<List<GoodsNumInfoBean>> observer) {
        GoodsApi.decomposeGoodsList(goodName, observer);
    }

    @Override
    public void sendGift(String tradeNo, int tradeType, boolean hasOrderId, ApiObserver<HashMap> observer) {
        // hasOrderId is passed through as given; no default or check is applied here.
        GoodsApi.getGoodsTypes(tradeNo, tradeType, hasOrderId, observer);
    }
}

/*
 * Bundles what a prize wheel needs to draw and resolve a spin: per-slot bitmaps, description and
 * price texts, prize infos, and integer pairs tying draws to positions.
 */
package com.telvavan.yindui.lantaren.bean.resp;

import android.graphics.Bitmap;
import com.telvavan.yindui.userCenter.bean.LuckGoodsInfoBean;
import java.util.List;
import java.util.Map;

/**
 * 转盘数据：每格的图片、描述、价格，抽中位置映射和奖品
 */
public class LuckGoodsTurntableDatas {
    /**
     * bitmaps, decs and prices are parallel lists; anything reading them by slot index needs them
     * in equal length and order, which these setters do not check.
     */
    private List<Bitmap> bitmaps;
    private List<String> decs;
    private List<String> prices;
    /**
     * Pairs are kept in a List rather than a Map, so their order and any repeated keys are
     * preserved.
     */
    private List<Map.Entry<Integer, Integer>> drawPositionmapping;
    private List<LuckGoodsInfoBean> luckGoodsInfoBeans;

    public List<Bitmap> getBitmaps() {
        return bitmaps;
    }

    public void setBitmaps(List<Bitmap> bitmaps) {
        this.bitmaps = bitmaps;
    }

    public List<String> getDecs() {
        return decs;
    }

    public void setDecs(List<String> decs) {
        this.decs = decs;
    }

    public List<String> getPrices() {
        return prices;
    }

    public void setPrices(List<String> prices) {
        this.prices = prices;
    }

    public List<Map.Entry<Integer, Integer>> getDrawPositionmapping() {
        return drawPositionmapping;
    }

    public void setDrawPositionmapping(List<Map.Entry<Integer, Integer>> drawPositionmapping) {
        this.drawPositionmapping = drawPositionmapping;
    }

    public List<LuckGoodsInfoBean> getLuckGoodsInfoBeans() {
        return luckGoodsInfoBeans;
    }

    public void setLuckGoodsInfoBeans(List<LuckGoodsInfoBean> luckGoodsInfoBeans) {
        this.luckGoodsInfoBeans = luckGoodsInfoBeans;
    }
}

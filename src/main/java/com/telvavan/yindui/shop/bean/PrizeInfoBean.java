/*
 * Holds one prize's goods data and converts it to a ShopInfoBean.
 */
package com.telvavan.yindui.shop.bean;

import java.util.List;

public class PrizeInfoBean {


    public int goodsId;
    public int goodsType;
    public int goodsGrade;
    public String goodsName;
    public String goodsPic;
    public String goodsGif;
    public int goodsWorth;
    public long goodsExpireTime;

    /**
     * Builds a new ShopInfoBean on each call and copies the eight fields one to one, both the
     * static pic and the gif; no other setter is called.
     */
    public ShopInfoBean toShopInfo() {
        ShopInfoBean info = new ShopInfoBean();
        info.setGoodsId(goodsId);
        info.setGoodsType(goodsType);
        info.setGoodsGrade(goodsGrade);
        info.setGoodsName(goodsName);
        info.setGoodsPic(goodsPic);
        info.setGoodsGif(goodsGif);
        info.setGoodsWorth(goodsWorth);
        info.setGoodsExpireTime(goodsExpireTime);
        return info;
    }
}

/*
 * Wraps one GoodsPack, reachable as a public field or through its getter and setter.
 */
package com.telvavan.yindui.gift.bean;

import java.util.List;

public class TreasureBean {

    public GoodsPack goodsPackInfo;

    public GoodsPack getGoodsPackInfo() {
        return goodsPackInfo;
    }

    public void setGoodsPackInfo(GoodsPack goodsPackInfo) {
        this.goodsPackInfo = goodsPackInfo;
    }

}

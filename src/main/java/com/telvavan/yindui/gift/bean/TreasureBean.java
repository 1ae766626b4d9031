package com.telvavan.yindui.gift.bean;

import java.util.List;

public class TreasureBean {

    public String goodsPackInfo;

    public String getGoodsPackInfo() {
        return goodsPackInfo;
    }

    public void setGoodsPackInfo(String goodsPackInfo) {
        this.goodsPackInfo = goodsPackInfo;
    }

}

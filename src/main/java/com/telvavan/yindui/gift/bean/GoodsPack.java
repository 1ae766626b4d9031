package com.telvavan.yindui.gift.bean;

import java.util.List;

public class GoodsPack {

    public static class GoodsPackContent {
    }

    public int chooseNum;
    public List goodsPackContentList;
    public int goodsPackId;

    public int getChooseNum() {
        return chooseNum;
    }

    public void setChooseNum(int chooseNum) {
        this.chooseNum = chooseNum;
    }

    public List getGoodsPackContentList() {
        return goodsPackContentList;
    }

    public void setGoodsPackContentList(List goodsPackContentList) {
        this.goodsPackContentList = goodsPackContentList;
    }

    public int getGoodsPackId() {
        return goodsPackId;
    }

    public void setGoodsPackId(int goodsPackId) {
        this.goodsPackId = goodsPackId;
    }

}

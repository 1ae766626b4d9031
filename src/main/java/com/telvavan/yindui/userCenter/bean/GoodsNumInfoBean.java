/*
 * Holds the count of one goods id and type; RollResultBean and UserLuckGoodsInfoBean carry lists
 * of it, and all three values sit in private fields behind getters and setters.
 */
package com.telvavan.yindui.userCenter.bean;

import java.util.List;

public class GoodsNumInfoBean {

    private int goodsId;
    private int goodsNum;
    private int goodsType;

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

}

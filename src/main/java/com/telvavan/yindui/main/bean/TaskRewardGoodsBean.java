/*
 * Holds one goods reward: its id, type, count and expiry, as public fields that the getters and
 * setters also read and write.
 */
package com.telvavan.yindui.main.bean;

import java.util.List;

public class TaskRewardGoodsBean {

    /**
     * Kept as a long, unlike the int fields, so a large expiry value is not cut to 32 bits.
     */
    public long goodsExpire;
    public int goodsId;
    public int goodsNum;
    public int goodsType;

    public long getGoodsExpire() {
        return goodsExpire;
    }

    public void setGoodsExpire(long goodsExpire) {
        this.goodsExpire = goodsExpire;
    }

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

/*
 * Holds seventeen values that describe one goods entry. Each value is a public field with a getter
 * and setter that store and return it unchanged. No method relates the fields to each other, so
 * keeping the times, ids and counts consistent is up to whoever fills them.
 */
package com.telvavan.yindui.common.bean;

/**
 * A row of the local table GoldShopDB (greenDAO entity).
 */
public class GoldShopItem {

    public int consumeGoodsId;
    public int consumeGoodsNum;
    public int consumeGoodsType;
    /**
     * The three time values are longs, and nothing here checks their order, so an end time earlier
     * than the start time is stored as given.
     */
    public long goodsEndTime;
    public long goodsExpireTime;
    public String goodsGif;
    public int goodsGrade;
    public int goodsId;
    public String goodsName;
    public String goodsPic;
    public int goodsShopId;
    public long goodsStartTime;
    public String goodsSvg;
    public int goodsType;
    public int goodsUpState;
    /**
     * labelId is a String while every other id in this class is an int, so it defaults to null
     * rather than 0.
     */
    public String labelId;
    public int sortNum;

    /**
     * With no declared defaults, every number starts at zero and every string at null until
     * assigned.
     */
    public GoldShopItem() {
    }

    /**
     * The parameters follow the field declaration order one to one. Runs of same-typed ints, such
     * as consumeGoodsId, consumeGoodsNum and consumeGoodsType, or goodsGrade followed by goodsId,
     * mean swapped arguments still compile, so check each position carefully when calling.
     */
    public GoldShopItem(int consumeGoodsId, int consumeGoodsNum, int consumeGoodsType, long goodsEndTime, long goodsExpireTime, String goodsGif, int goodsGrade, int goodsId, String goodsName, String goodsPic, int goodsShopId, long goodsStartTime, String goodsSvg, int goodsType, int goodsUpState, String labelId, int sortNum) {
        this.consumeGoodsId = consumeGoodsId;
        this.consumeGoodsNum = consumeGoodsNum;
        this.consumeGoodsType = consumeGoodsType;
        this.goodsEndTime = goodsEndTime;
        this.goodsExpireTime = goodsExpireTime;
        this.goodsGif = goodsGif;
        this.goodsGrade = goodsGrade;
        this.goodsId = goodsId;
        this.goodsName = goodsName;
        this.goodsPic = goodsPic;
        this.goodsShopId = goodsShopId;
        this.goodsStartTime = goodsStartTime;
        this.goodsSvg = goodsSvg;
        this.goodsType = goodsType;
        this.goodsUpState = goodsUpState;
        this.labelId = labelId;
        this.sortNum = sortNum;
    }

    public int getConsumeGoodsId() {
        return consumeGoodsId;
    }

    public void setConsumeGoodsId(int consumeGoodsId) {
        this.consumeGoodsId = consumeGoodsId;
    }

    public int getConsumeGoodsNum() {
        return consumeGoodsNum;
    }

    public void setConsumeGoodsNum(int consumeGoodsNum) {
        this.consumeGoodsNum = consumeGoodsNum;
    }

    public int getConsumeGoodsType() {
        return consumeGoodsType;
    }

    public void setConsumeGoodsType(int consumeGoodsType) {
        this.consumeGoodsType = consumeGoodsType;
    }

    public long getGoodsEndTime() {
        return goodsEndTime;
    }

    public void setGoodsEndTime(long goodsEndTime) {
        this.goodsEndTime = goodsEndTime;
    }

    public long getGoodsExpireTime() {
        return goodsExpireTime;
    }

    public void setGoodsExpireTime(long goodsExpireTime) {
        this.goodsExpireTime = goodsExpireTime;
    }

    public String getGoodsGif() {
        return goodsGif;
    }

    public void setGoodsGif(String goodsGif) {
        this.goodsGif = goodsGif;
    }

    public int getGoodsGrade() {
        return goodsGrade;
    }

    public void setGoodsGrade(int goodsGrade) {
        this.goodsGrade = goodsGrade;
    }

    public int getGoodsId() {
        return goodsId;
    }

    /**
     * goodsId and goodsShopId are separate ints, so setting one leaves the other unchanged.
     */
    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsPic() {
        return goodsPic;
    }

    public void setGoodsPic(String goodsPic) {
        this.goodsPic = goodsPic;
    }

    public int getGoodsShopId() {
        return goodsShopId;
    }

    public void setGoodsShopId(int goodsShopId) {
        this.goodsShopId = goodsShopId;
    }

    public long getGoodsStartTime() {
        return goodsStartTime;
    }

    public void setGoodsStartTime(long goodsStartTime) {
        this.goodsStartTime = goodsStartTime;
    }

    public String getGoodsSvg() {
        return goodsSvg;
    }

    public void setGoodsSvg(String goodsSvg) {
        this.goodsSvg = goodsSvg;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public int getGoodsUpState() {
        return goodsUpState;
    }

    /**
     * Accepts any int, because no set of allowed states is enforced here.
     */
    public void setGoodsUpState(int goodsUpState) {
        this.goodsUpState = goodsUpState;
    }

    public String getLabelId() {
        return labelId;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public int getSortNum() {
        return sortNum;
    }

    /**
     * sortNum takes any int, including negative or duplicate values, since this class does no
     * ordering of its own.
     */
    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }
}

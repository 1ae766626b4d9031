package com.telvavan.yindui.gift.bean;

import java.util.List;

public class GiftInfo {

    private String goodsIcon;
    private String goodsName;
    private int nobleUseLevelScore;
    private int specialType;
    private GoodsItemBean goodsInfo;
    private int goodsPrice;
    private int goodsSendId;
    private String labelId;
    private int luckType;
    private int tabType;

    public String getGoodsIcon() {
        return goodsIcon;
    }

    public void setGoodsIcon(String goodsIcon) {
        this.goodsIcon = goodsIcon;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public int getNobleUseLevelScore() {
        return nobleUseLevelScore;
    }

    public void setNobleUseLevelScore(int nobleUseLevelScore) {
        this.nobleUseLevelScore = nobleUseLevelScore;
    }

    public int getSpecialType() {
        return specialType;
    }

    public void setSpecialType(int specialType) {
        this.specialType = specialType;
    }

    public GoodsItemBean getGoodsInfo() {
        return goodsInfo;
    }

    public void setGoodsInfo(GoodsItemBean goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public int getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(int goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public int getGoodsSendId() {
        return goodsSendId;
    }

    public void setGoodsSendId(int goodsSendId) {
        this.goodsSendId = goodsSendId;
    }

    public String getLabelId() {
        return labelId;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public int getLuckType() {
        return luckType;
    }

    public void setLuckType(int luckType) {
        this.luckType = luckType;
    }

    public int getTabType() {
        return tabType;
    }

    public void setTabType(int tabType) {
        this.tabType = tabType;
    }

}

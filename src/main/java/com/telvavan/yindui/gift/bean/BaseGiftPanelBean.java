/*
 * Carries what the gift panel needs for one item: goods identity and display data, price, second
 * title, and several int flags and counters. Most fields are plain private values behind getters
 * and setters. setGoodsInfo is the one method that writes several fields at once: it copies values
 * from a GoodsItemBean, so the flat fields and the stored goodsInfo reference start out matching.
 */
package com.telvavan.yindui.gift.bean;

import com.telvavan.yindui.common.bean.GoodsItemBean;

import java.util.List;

public class BaseGiftPanelBean {

    private GoodsItemBean.GoodsBannerInfo giftBanner;
    private String goodsIcon;
    private int goodsId;
    private GoodsItemBean goodsInfo;
    private String goodsName;
    private int goodsPrice;
    private String goodsSecondTitle;
    private int goodsSendId;
    private int goodsType;
    private String labelId;
    private int nobleUseLevelScore;
    private int specialType;
    private int tabType;
    private boolean showGoodsSecondTitle;
    private int graffitiUseNum;

    public GoodsItemBean.GoodsBannerInfo getGiftBanner() {
        return giftBanner;
    }

    public void setGiftBanner(GoodsItemBean.GoodsBannerInfo giftBanner) {
        this.giftBanner = giftBanner;
    }

    public String getGoodsIcon() {
        return goodsIcon;
    }

    public void setGoodsIcon(String goodsIcon) {
        this.goodsIcon = goodsIcon;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public GoodsItemBean getGoodsInfo() {
        return goodsInfo;
    }

    /** Takes the goods' own id, name, icon, type and banner, which the panel reads from this bean. */
    public void setGoodsInfo(GoodsItemBean goodsInfo) {
        // The values are copied once; later changes to goodsInfo, or later calls such as
        // setGoodsId or setGoodsName, let the flat fields and goodsInfo drift apart.
        this.goodsInfo = goodsInfo;
        // A null argument throws NullPointerException here, after goodsInfo has already been set
        // to null while the copied fields keep their old values.
        this.goodsId = goodsInfo.goodsId;
        this.goodsName = goodsInfo.goodsName;
        // The icon is read from goodsIoc, the field name GoodsItemBean uses.
        this.goodsIcon = goodsInfo.goodsIoc;
        this.goodsType = goodsInfo.goodsType;
        // goodsPrice, goodsSecondTitle, goodsSendId, labelId and the remaining fields are not
        // taken from goodsInfo and must be set separately.
        this.giftBanner = goodsInfo.giftBannerInfo;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public int getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(int goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getGoodsSecondTitle() {
        return goodsSecondTitle;
    }

    public void setGoodsSecondTitle(String goodsSecondTitle) {
        this.goodsSecondTitle = goodsSecondTitle;
    }

    public int getGoodsSendId() {
        return goodsSendId;
    }

    public void setGoodsSendId(int goodsSendId) {
        this.goodsSendId = goodsSendId;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public String getLabelId() {
        return labelId;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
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

    public int getTabType() {
        return tabType;
    }

    public void setTabType(int tabType) {
        this.tabType = tabType;
    }

    public boolean isShowGoodsSecondTitle() {
        return showGoodsSecondTitle;
    }

    public void setShowGoodsSecondTitle(boolean showGoodsSecondTitle) {
        this.showGoodsSecondTitle = showGoodsSecondTitle;
    }

    public int getGraffitiUseNum() {
        return graffitiUseNum;
    }

    public void setGraffitiUseNum(int graffitiUseNum) {
        this.graffitiUseNum = graffitiUseNum;
    }
}

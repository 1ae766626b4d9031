/*
 * Holds one shop goods entry as plain fields with getters and setters, and implements SendGoodInfo
 * by exposing the shop id, name and picture. A few derived helpers sit on top: canPresent and
 * isChest test the send type and goods type, getPrice combines the consumed count with a formatted
 * expiry duration, and CompareByLevel orders entries by grade from highest to lowest.
 * isHeaderTitle is a separate flag, set only through setIsHeader.
 */
package com.telvavan.yindui.shop.bean;

import java.util.Comparator;

import app.util3.TimeUtils;

public class ShopInfoBean implements SendGoodInfo {

    /**
     * 商品 id
     */
    private int goodsId;
    /**
     * 外键 商店商品id
     */
    private int goodsShopId;
    /**
     * 商品名字
     */
    private String goodsName;
    /**
     * 商品图片
     */
    private String goodsPic;
    /**
     * 商品等级
     */
    private int goodsGrade;
    /**
     * 商品类型
     */
    private int goodsType;
    /**
     * 消耗的商品id
     */
    private int consumeGoodsId;
    /**
     * 消耗的商品数量
     */
    private int consumeGoodsNum;
    /**
     * 消耗的商品类型
     */
    private int consumeGoodsType;
    /**
     * 商品过期时间
     */
    private long goodsExpireTime;

    /**
     * 上下架时间
     */
    private long goodsEndTime;

    /**
     * 商品上下架状态
     */
    private int goodsUpState;

    /**
     * 商品价值
     */
    private int goodsWorth;

    /**
     * 赠送类型：1 表示可赠送
     */
    private int goodsSendType;

    /**
     * 商品GIF图片
     */
    private String goodsGif;

    /**
     * 商品svg图片
     */
    private String goodsSvg;
    /**
     * 标签id
     */
    private String labelId;

    /**
     * Plain flag, false by default, with no link to any other field.
     */
    private boolean isHeaderTitle;

    public boolean canPresent() {
        // Only the exact value 1 counts as giftable; any other send type, including the default 0,
        // returns false.
        return 1 == goodsSendType;
    }

    /**
     * Boxed so CompareByLevel can call compareTo on it directly; it never returns null because it
     * wraps an int field.
     */
    public Integer getGoodsGrade() {
        return goodsGrade;
    }

    @Override
    public int getSendGoodsId() {
        // The send interface identifies the goods by goodsShopId, not goodsId, so a sent item
        // refers to the shop entry.
        return goodsShopId;
    }

    @Override
    public String getSendGoodsName() {
        return goodsName;
    }

    @Override
    public String getSendGoodsPic() {
        return goodsPic;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public int getGoodsShopId() {
        return goodsShopId;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public int getConsumeGoodsId() {
        return consumeGoodsId;
    }

    public int getConsumeGoodsNum() {
        return consumeGoodsNum;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsPic() {
        return goodsPic;
    }

    public int getConsumeGoodsType() {
        return consumeGoodsType;
    }

    public long getGoodsExpireTime() {
        return goodsExpireTime;
    }

    public boolean isChest() {
        // True only for goods types 14 and 15.
        return 14 == goodsType || 15 == goodsType;
    }

    public long getGoodsEndTime() {
        return goodsEndTime;
    }

    public int getGoodsUpState() {
        return goodsUpState;
    }

    public int getGoodsWorth() {
        return goodsWorth;
    }

    public String getLabelId() {
        return labelId;
    }

    public String getGoodsGif() {
        return goodsGif;
    }

    public String getGoodsSvg() {
        return goodsSvg;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsShopId(int goodsShopId) {
        this.goodsShopId = goodsShopId;
    }

     public void setGoodsGrade(int goodsGrade) {
        this.goodsGrade = goodsGrade;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public void setConsumeGoodsId(int consumeGoodsId) {
        this.consumeGoodsId = consumeGoodsId;
    }

    public void setConsumeGoodsNum(int consumeGoodsNum) {
        this.consumeGoodsNum = consumeGoodsNum;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsPic(String goodsPic) {
        this.goodsPic = goodsPic;
    }

    public void setConsumeGoodsType(int consumeGoodsType) {
        this.consumeGoodsType = consumeGoodsType;
    }

    public void setGoodsExpireTime(long goodsExpireTime) {
        this.goodsExpireTime = goodsExpireTime;
    }

    public void setGoodsEndTime(long goodsEndTime) {
        this.goodsEndTime = goodsEndTime;
    }

    public void setGoodsUpState(int goodsUpState) {
        this.goodsUpState = goodsUpState;
    }

    public void setGoodsWorth(int goodsWorth) {
        this.goodsWorth = goodsWorth;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public void setGoodsGif(String goodsGif) {
        this.goodsGif = goodsGif;
    }

    public void setGoodsSvg(String goodsSvg) {
        this.goodsSvg = goodsSvg;
    }

    public boolean isHeaderTitle() {
        return isHeaderTitle;
    }

    public void setIsHeader(boolean header) {
        isHeaderTitle = header;
    }

    /**
     * 有效期
     */
    public String getDuration() {
        // Formatting of the raw expiry value is left entirely to TimeUtils.formatDuration.
        return TimeUtils.formatDuration(getGoodsExpireTime());
    }

    /**
     * 数量/有效期
     */
    public String getPrice() {
        // An expiry of 0 or less shows no duration. For example, 100 consumed with expiry 0 gives
        // "100", while with a positive expiry it gives "100/" followed by getDuration's text.
        if(getGoodsExpireTime() > 0) {
            return getConsumeGoodsNum() + "/" + getDuration();
        }
        return String.valueOf(getConsumeGoodsNum());
    }

    public static class CompareByLevel implements Comparator<ShopInfoBean> {
        @Override
        public int compare(ShopInfoBean bean1, ShopInfoBean bean2) {
            // The arguments are swapped so higher grades sort first. Grades 2 and 5 compare as 5
            // against 2, a positive result, so the grade-5 bean comes before the grade-2 bean;
            // equal grades return 0.
            return bean2.getGoodsGrade().compareTo(bean1.getGoodsGrade());
        }
    }
}

/*
 * Groups two lists and a total. box holds SignUserCumulativeBean entries, each with a day count, a
 * box status code and a list of goods that reuses RepairSignInfoBean.SignGoodsInfoBean. sign holds
 * DailySignAndUserInfoBean entries, each with an int sign code, goods name, icon, type, count and
 * expiry time, a gold coin amount and a highlight code. All state is private fields behind getters
 * and setters, and lists are stored and returned by reference, not copied.
 */
package com.telvavan.yindui.main.bean;

import java.util.List;

public class DailySignInfoBean {

    /**
     * One cumulative tier. Its goods list uses RepairSignInfoBean's nested type, so a field change
     * there changes this shape too.
     */
    public static class SignUserCumulativeBean {
        private int signDays;
        private int treasureBoxStatus;
        private List<RepairSignInfoBean.SignGoodsInfoBean> goods;

        public int getSignDays() {
            return signDays;
        }

        public void setSignDays(int signDays) {
            this.signDays = signDays;
        }

        public int getTreasureBoxStatus() {
            return treasureBoxStatus;
        }

        public void setTreasureBoxStatus(int treasureBoxStatus) {
            this.treasureBoxStatus = treasureBoxStatus;
        }

        public List<RepairSignInfoBean.SignGoodsInfoBean> getGoods() {
            return goods;
        }

        public void setGoods(List<RepairSignInfoBean.SignGoodsInfoBean> goods) {
            this.goods = goods;
        }
    }

    public static class DailySignAndUserInfoBean {
        /**
         * Kept as an int rather than a boolean, so callers compare it against codes instead of
         * testing it as a flag.
         */
        private int isSign;
        private int goodsDays;
        private int goodsType;
        private String goodsName;
        private String goodsIoc;
        private int goodsCount;
        /**
         * A long, like the expiry fields of the other goods types in this package.
         */
        private long goodsExpirationTime;
        private int goldCoin;
        private int checkHighlight;

        public int getIsSign() {
            return isSign;
        }

        public void setIsSign(int isSign) {
            this.isSign = isSign;
        }

        public int getGoodsDays() {
            return goodsDays;
        }

        public void setGoodsDays(int goodsDays) {
            this.goodsDays = goodsDays;
        }

        public int getGoodsType() {
            return goodsType;
        }

        public void setGoodsType(int goodsType) {
            this.goodsType = goodsType;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsIoc() {
            return goodsIoc;
        }

        public void setGoodsIoc(String goodsIoc) {
            this.goodsIoc = goodsIoc;
        }

        public int getGoodsCount() {
            return goodsCount;
        }

        public void setGoodsCount(int goodsCount) {
            this.goodsCount = goodsCount;
        }

        public long getGoodsExpirationTime() {
            return goodsExpirationTime;
        }

        public void setGoodsExpirationTime(long goodsExpirationTime) {
            this.goodsExpirationTime = goodsExpirationTime;
        }

        public int getGoldCoin() {
            return goldCoin;
        }

        public void setGoldCoin(int goldCoin) {
            this.goldCoin = goldCoin;
        }

        public int getCheckHighlight() {
            return checkHighlight;
        }

        public void setCheckHighlight(int checkHighlight) {
            this.checkHighlight = checkHighlight;
        }
    }

    /**
     * Both lists stay null until set; callers iterating them must check for null first.
     */
    private List<SignUserCumulativeBean> box;
    private List<DailySignAndUserInfoBean> sign;
    /**
     * An int total kept beside the lists and set on its own; nothing here derives it from them.
     */
    private int signTotal;

    public List<SignUserCumulativeBean> getBox() {
        return box;
    }

    public void setBox(List<SignUserCumulativeBean> box) {
        this.box = box;
    }

    public List<DailySignAndUserInfoBean> getSign() {
        return sign;
    }

    public void setSign(List<DailySignAndUserInfoBean> sign) {
        this.sign = sign;
    }

    public int getSignTotal() {
        return signTotal;
    }

    public void setSignTotal(int signTotal) {
        this.signTotal = signTotal;
    }

}

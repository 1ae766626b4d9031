/*
 * Its nested Item holds one goods entry: a type code, an icon string, a count, an expiry time kept
 * as a long and a special-effect status code. The outer class has no fields or methods of its own,
 * and Item offers only plain getters and setters over private fields.
 */
package com.telvavan.yindui.main.bean;

public class AutoGraphBean {

    public static class Item {
        private int goodsType;
        private String goodsIoc;
        private int goodsNum;
        private long goodsExpireTime;
        private int specialEffectStatus;

        public int getGoodsType() {
            return goodsType;
        }

        public void setGoodsType(int goodsType) {
            this.goodsType = goodsType;
        }

        public String getGoodsIoc() {
            return goodsIoc;
        }

        public void setGoodsIoc(String goodsIoc) {
            this.goodsIoc = goodsIoc;
        }

        public int getGoodsNum() {
            return goodsNum;
        }

        public void setGoodsNum(int goodsNum) {
            this.goodsNum = goodsNum;
        }

        public long getGoodsExpireTime() {
            return goodsExpireTime;
        }

        public void setGoodsExpireTime(long goodsExpireTime) {
            this.goodsExpireTime = goodsExpireTime;
        }

        public int getSpecialEffectStatus() {
            return specialEffectStatus;
        }

        public void setSpecialEffectStatus(int specialEffectStatus) {
            this.specialEffectStatus = specialEffectStatus;
        }
    }
}

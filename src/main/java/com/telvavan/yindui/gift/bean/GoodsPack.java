/*
 * Holds a goods pack: its id, a choose count and the list of its contents, where each content
 * entry carries goods id, name, type, count, picture, expiry time and more.
 */
package com.telvavan.yindui.gift.bean;

import java.util.List;

public class GoodsPack {

    /**
     * Mixes access levels: duration and light are private with getters only, while the other
     * fields are public and read directly.
     */
    public static class GoodsPackContent {
        private String duration;
        private boolean light;
        public long goodsExpireTime;
        public int goodsId;
        public String goodsName;
        public int goodsPackContentId;
        public int goodsType;
        public int num;
        public String pic;
        public int whereabouts;

        public String getDuration() {
            return duration;
        }

        public boolean isLight() {
            return light;
        }
    }

    public int chooseNum;
    /**
     * Null until set, since nothing here initializes it, so check it before iterating.
     */
    public List<GoodsPackContent> goodsPackContentList;
    public int goodsPackId;

    public int getChooseNum() {
        return chooseNum;
    }

    public void setChooseNum(int chooseNum) {
        this.chooseNum = chooseNum;
    }

    public List<GoodsPackContent> getGoodsPackContentList() {
        return goodsPackContentList;
    }

    public void setGoodsPackContentList(List<GoodsPackContent> goodsPackContentList) {
        this.goodsPackContentList = goodsPackContentList;
    }

    public int getGoodsPackId() {
        return goodsPackId;
    }

    public void setGoodsPackId(int goodsPackId) {
        this.goodsPackId = goodsPackId;
    }

}

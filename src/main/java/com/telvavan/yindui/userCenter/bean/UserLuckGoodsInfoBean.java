/*
 * Holds the result of a draw: the prizes in luckList, a luckTimes count, the goods balance and the
 * extra reward goods. The two goods lists have getters but no setters, so they can only be filled
 * without these methods, while luckList and luckTimes also have setters.
 */
package com.telvavan.yindui.userCenter.bean;

import java.util.List;

public class UserLuckGoodsInfoBean {

    /**
     * A prize: five private fields with accessors, plus goodsNoticeType, goodsWorth and
     * drawPosition as public fields with no accessors, which are read or written directly.
     */
    public static class LuckInfoBean {
        private int goodsId;
        private int goodsType;
        private int num;
        private String name;
        private String pic;
        public int goodsNoticeType;
        public int goodsWorth;
        /** Slot of the wheel the prize sits on, mapped to a wheel index by the draw panel. */
        public int drawPosition;

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public int getGoodsType() {
            return goodsType;
        }

        public void setGoodsType(int goodsType) {
            this.goodsType = goodsType;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }
    }

    /**
     * luckList and both goods lists stay null until filled, so check before iterating; luckTimes
     * is 0 until set.
     */
    private List<LuckInfoBean> luckList;
    private int luckTimes;
    /** The user's goods balance after the draw. */
    private List<GoodsNumInfoBean> goodsNumInfoBeanList;
    /** Goods given on top of the prizes (type 107 is integral). */
    private List<GoodsNumInfoBean> luckRewardGoodsInfoBeanList;

    public List<LuckInfoBean> getLuckList() {
        return luckList;
    }

    public void setLuckList(List<LuckInfoBean> luckList) {
        this.luckList = luckList;
    }

    public int getLuckTimes() {
        return luckTimes;
    }

    public void setLuckTimes(int luckTimes) {
        this.luckTimes = luckTimes;
    }

    public List<GoodsNumInfoBean> getGoodsNumInfoBeanList() {
        return goodsNumInfoBeanList;
    }

    public List<GoodsNumInfoBean> getLuckRewardGoodsInfoBeanList() {
        return luckRewardGoodsInfoBeanList;
    }

}

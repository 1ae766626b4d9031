/*
 * Holds the user's draw count and a list of price tiers, each tier pairing a draw count with a
 * goods amount.
 */
package com.telvavan.yindui.lantaren.bean.resp;

import java.util.List;

/**
 * 用户抽奖次数与各档抽奖价格
 */
public class UserLuckTimesInfoBean {
    private int luckTimes;
    private List<LuckTimesInfoBean> luckTimesInfoBeans;

    public int getLuckTimes() {
        return luckTimes;
    }

    public void setLuckTimes(int luckTimes) {
        this.luckTimes = luckTimes;
    }

    public List<LuckTimesInfoBean> getLuckTimesInfoBeans() {
        return luckTimesInfoBeans;
    }

    public void setLuckTimesInfoBeans(List<LuckTimesInfoBean> luckTimesInfoBeans) {
        this.luckTimesInfoBeans = luckTimesInfoBeans;
    }

    public static class LuckTimesInfoBean {
        /**
         * Same name as the outer luckTimes but a different meaning: here it is the tier's number
         * of draws, not the user's count.
         */
        public int luckTimes;
        public int goodsNum;

        public int getLuckTimes() {
            return luckTimes;
        }

        public int getGoodsNum() {
            return goodsNum;
        }
    }
}

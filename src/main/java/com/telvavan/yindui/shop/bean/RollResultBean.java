package com.telvavan.yindui.shop.bean;

import java.util.List;

public class RollResultBean {

    public static class LuckListBean {
    }

    private List goodsNumInfoBeanList;
    private List luckList;
    private List luckTimes;

    public List getGoodsNumInfoBeanList() {
        return goodsNumInfoBeanList;
    }

    public void setGoodsNumInfoBeanList(List goodsNumInfoBeanList) {
        this.goodsNumInfoBeanList = goodsNumInfoBeanList;
    }

    public List getLuckList() {
        return luckList;
    }

    public void setLuckList(List luckList) {
        this.luckList = luckList;
    }

    public List getLuckTimes() {
        return luckTimes;
    }

    public void setLuckTimes(List luckTimes) {
        this.luckTimes = luckTimes;
    }

}

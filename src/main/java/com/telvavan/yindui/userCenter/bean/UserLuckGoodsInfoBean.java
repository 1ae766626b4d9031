package com.telvavan.yindui.userCenter.bean;

import java.util.List;

public class UserLuckGoodsInfoBean {

    public static class LuckInfoBean {
    }

    private List luckList;
    private List luckTimes;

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

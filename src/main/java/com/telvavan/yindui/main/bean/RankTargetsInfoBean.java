package com.telvavan.yindui.main.bean;

import java.util.List;

public class RankTargetsInfoBean {

    public static class RankTargetInfoBean {
    }

    private String rankTargetInfoBean;
    private List rankTargetInfoBeanList;

    public String getRankTargetInfoBean() {
        return rankTargetInfoBean;
    }

    public void setRankTargetInfoBean(String rankTargetInfoBean) {
        this.rankTargetInfoBean = rankTargetInfoBean;
    }

    public List getRankTargetInfoBeanList() {
        return rankTargetInfoBeanList;
    }

    public void setRankTargetInfoBeanList(List rankTargetInfoBeanList) {
        this.rankTargetInfoBeanList = rankTargetInfoBeanList;
    }

}

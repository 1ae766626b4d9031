package com.telvavan.yindui.userCenter.bean;

import java.util.List;

public class UserDetailTitleBean {

    private Integer itemType;
    public int giftFilterType;
    public int noticeType;
    public int starNum;
    public String titleContent;
    public int totalNum;

    public Integer getItemType() {
        return itemType;
    }

    public void setItemType(Integer itemType) {
        this.itemType = itemType;
    }

    public int getGiftFilterType() {
        return giftFilterType;
    }

    public void setGiftFilterType(int giftFilterType) {
        this.giftFilterType = giftFilterType;
    }

    public int getNoticeType() {
        return noticeType;
    }

    public void setNoticeType(int noticeType) {
        this.noticeType = noticeType;
    }

    public int getStarNum() {
        return starNum;
    }

    public void setStarNum(int starNum) {
        this.starNum = starNum;
    }

    public String getTitleContent() {
        return titleContent;
    }

    public void setTitleContent(String titleContent) {
        this.titleContent = titleContent;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

}

/*
 * Holds the data of a profile section's title row; the section comes from itemType and the counts
 * and flags from public int fields. Set it through the six-argument constructor or through the
 * setters, which write the same fields.
 */
package com.telvavan.yindui.userCenter.bean;

/**
 * Title row of a profile section. noticeType 0 is a plain title; any other value shows
 * "titleContent starNum/totalNum" and, on the own page, the gift filter whose state is
 * giftFilterType.
 */
public class UserDetailTitleBean implements UserDetailItem {
    /**
     * Boxed Short: the no-argument constructor leaves it null, so getItemType returns null until
     * setItemType is called.
     */
    private Short itemType;
    public int giftFilterType;
    public int noticeType;
    public int starNum;
    public String titleContent;
    public int totalNum;

    public UserDetailTitleBean() {
    }

    /**
     * itemType is the section the title heads (1002 to 1006).
     */
    public UserDetailTitleBean(short itemType, String titleContent, int starNum, int totalNum,
                               int noticeType, int giftFilterType) {
        // The short argument is autoboxed into the Short field, so this constructor never leaves
        // itemType null.
        this.itemType = itemType;
        this.titleContent = titleContent;
        this.starNum = starNum;
        this.totalNum = totalNum;
        this.noticeType = noticeType;
        this.giftFilterType = giftFilterType;
    }

    @Override
    public Short getDataType() {
        // Always DATA_TYPE_TITLE, while the section itself comes from itemType.
        return DATA_TYPE_TITLE;
    }

    @Override
    public Short getItemType() {
        return itemType;
    }

    /**
     * Accepts null, which getItemType then returns as is.
     */
    public void setItemType(Short itemType) {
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

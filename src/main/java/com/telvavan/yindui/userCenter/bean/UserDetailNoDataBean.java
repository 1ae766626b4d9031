package com.telvavan.yindui.userCenter.bean;

/**
 * Placeholder row of a profile section that has nothing to show; noContentData is its text.
 */
public class UserDetailNoDataBean implements UserDetailItem {
    private Short itemType;
    public String noContentData;

    public UserDetailNoDataBean() {
    }

    public UserDetailNoDataBean(short itemType, String noContentData) {
        this.itemType = itemType;
        this.noContentData = noContentData;
    }

    @Override
    public Short getDataType() {
        return DATA_TYPE_NO_DATA;
    }

    @Override
    public Short getItemType() {
        return itemType;
    }

    public String getNoContentData() {
        return noContentData;
    }

    public void setNoContentData(String noContentData) {
        this.noContentData = noContentData;
    }
}

package com.telvavan.yindui.bussinessModel.api.bean;

import java.util.List;

public class FriendTitleInfoBean {

    private List titles;
    private String version;

    public List getTitles() {
        return titles;
    }

    public void setTitles(List titles) {
        this.titles = titles;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

}

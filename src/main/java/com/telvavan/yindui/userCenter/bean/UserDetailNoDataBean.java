package com.telvavan.yindui.userCenter.bean;

import java.util.List;

public class UserDetailNoDataBean {

    public String noContentData;

    public String getNoContentData() {
        return noContentData;
    }

    public void setNoContentData(String noContentData) {
        this.noContentData = noContentData;
    }

}

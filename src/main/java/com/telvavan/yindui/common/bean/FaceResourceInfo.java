package com.telvavan.yindui.common.bean;

import java.util.List;

public class FaceResourceInfo {

    public String code;
    public int showType;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

}

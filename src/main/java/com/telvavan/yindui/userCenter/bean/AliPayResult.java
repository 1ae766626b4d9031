package com.telvavan.yindui.userCenter.bean;

import java.util.List;

public class AliPayResult {

    private int resultStatus;

    public int getResultStatus() {
        return resultStatus;
    }

    public void setResultStatus(int resultStatus) {
        this.resultStatus = resultStatus;
    }

}

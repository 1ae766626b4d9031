package com.telvavan.yindui.main.bean;

import java.util.List;

public class DailySignInfoBean {

    public static class SignUserCumulativeBean {
    }

    public static class DailySignAndUserInfoBean {
    }

    private List box;
    private String sign;
    private int signTotal;

    public List getBox() {
        return box;
    }

    public void setBox(List box) {
        this.box = box;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public int getSignTotal() {
        return signTotal;
    }

    public void setSignTotal(int signTotal) {
        this.signTotal = signTotal;
    }

}

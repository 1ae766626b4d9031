package com.telvavan.yindui.main.bean;

import java.util.List;

public class RepairSignInfoBean {

    public static class SignGoodsInfoBean {
    }

    private String balance;
    private List signGoods;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public List getSignGoods() {
        return signGoods;
    }

    public void setSignGoods(List signGoods) {
        this.signGoods = signGoods;
    }

}

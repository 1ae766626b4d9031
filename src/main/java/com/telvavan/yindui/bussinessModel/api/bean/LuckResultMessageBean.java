/*
 * Pairs a user id with a list of goods ids as Integer values, both private and set or read only
 * through plain accessors.
 */
package com.telvavan.yindui.bussinessModel.api.bean;

import java.util.List;

public class LuckResultMessageBean {

    private List<Integer> goodsList;
    private int userId;

    public List<Integer> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<Integer> goodsList) {
        this.goodsList = goodsList;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

}

/*
 * Pairs a user with the int balance for that claim row, through plain getters and setters and no
 * other logic.
 */
package com.telvavan.yindui.lantaren.bean.resp;

import com.telvavan.yindui.login.bean.UserInfo;

/**
 * 红包领取记录
 */
public class RoomSkyLuckBean {
    private UserInfo user;
    private int balance;

    public UserInfo getUser() {
        return user;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }
}

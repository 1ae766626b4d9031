/*
 * Response bean pairing one UserInfo with an int worth; each field is reached only through its
 * plain getter and setter.
 */
package com.telvavan.yindui.userCenter.bean.resp;

import com.telvavan.yindui.login.bean.UserInfo;

import java.util.List;

public class UserPraiseListBean {

    private UserInfo user;
    /**
     * Stays 0 until setWorth is called.
     */
    private int worth;

    public UserInfo getUser() {
        return user;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }

    public int getWorth() {
        return worth;
    }

    public void setWorth(int worth) {
        this.worth = worth;
    }

}

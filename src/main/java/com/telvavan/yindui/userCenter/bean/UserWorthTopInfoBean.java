/*
 * Pairs a user with a worth value kept as a long, so it can exceed the int range; both are
 * reachable as fields or accessors.
 */
package com.telvavan.yindui.userCenter.bean;

import com.telvavan.yindui.login.bean.UserInfo;

import java.util.List;

public class UserWorthTopInfoBean {

    public UserInfo user;
    public long worth;

    public UserInfo getUser() {
        return user;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }

    public long getWorth() {
        return worth;
    }

    public void setWorth(long worth) {
        this.worth = worth;
    }

}

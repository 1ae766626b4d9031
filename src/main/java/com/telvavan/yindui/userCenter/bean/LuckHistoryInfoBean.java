/*
 * Holds one history line: a goods name, a count and the user, with getters and setters over
 * private fields; user is null until set.
 */
package com.telvavan.yindui.userCenter.bean;

import com.telvavan.yindui.login.bean.UserInfo;

import java.util.List;

public class LuckHistoryInfoBean {

    private String name;
    private int num;
    private UserInfo user;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public UserInfo getUser() {
        return user;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }

}

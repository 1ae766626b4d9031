package com.telvavan.yindui.bussinessModel.bean;

import com.telvavan.yindui.login.bean.UserInfo;

/**
 * Plain holder with no logic. The two time values are stored as given and never checked or
 * compared here.
 */
public class ExBean {
    private boolean isPassive;
    private long friendTime;
    private long breakTime;
    private UserInfo userInfo;


    public long getBreakTime() {
        return breakTime;
    }

    public long getFriendTime() {
        return friendTime;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public boolean isPassive() {
        return isPassive;
    }

    public void setBreakTime(long breakTime) {
        this.breakTime = breakTime;
    }

    public void setFriendTime(long friendTime) {
        this.friendTime = friendTime;
    }

    public void setPassive(boolean passive) {
        isPassive = passive;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}

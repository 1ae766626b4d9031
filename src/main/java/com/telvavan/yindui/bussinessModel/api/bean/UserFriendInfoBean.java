package com.telvavan.yindui.bussinessModel.api.bean;

import com.telvavan.yindui.login.bean.UserInfo;

import java.util.List;

public class UserFriendInfoBean {

    private long createTime;
    private int deleteUserId;
    private long friendTime;
    private UserInfo user;

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getDeleteUserId() {
        return deleteUserId;
    }

    public void setDeleteUserId(int deleteUserId) {
        this.deleteUserId = deleteUserId;
    }

    public long getFriendTime() {
        return friendTime;
    }

    public void setFriendTime(long friendTime) {
        this.friendTime = friendTime;
    }

    public UserInfo getUser() {
        return user;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }

}

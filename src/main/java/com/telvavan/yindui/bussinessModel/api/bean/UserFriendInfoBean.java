/*
 * One friend entry: the friend's card as a CacheUserSimpleInfo, a creation time, a friend time and
 * a deleteUserId, all private behind plain accessors. A screen that needs a UserInfo can get one
 * from the card's toUserInfo.
 */
package com.telvavan.yindui.bussinessModel.api.bean;

import com.telvavan.yindui.bussinessModel.api.bean.CacheUserSimpleInfo;

import java.util.List;

public class UserFriendInfoBean {

    private long createTime;
    private int deleteUserId;
    private long friendTime;
    private CacheUserSimpleInfo user;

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

    public CacheUserSimpleInfo getUser() {
        return user;
    }

    public void setUser(CacheUserSimpleInfo user) {
        this.user = user;
    }

}

/*
 * One friend application entry: a user id and a creation time, both private behind plain getters
 * and setters.
 */
package com.telvavan.yindui.bussinessModel.api.bean;

import java.util.List;

public class UserFriendApplyInfoBean {

    private long createTime;
    private int userId;

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

}

/*
 * Holds one lit gift of a user's wall: goods id, time, count and lock level, plus a first-send
 * group and a max-send group, each with a user, state and show type. All fields are private with
 * getters only, so nothing here can change them once the object exists.
 */
package com.telvavan.yindui.userCenter.bean;

import com.telvavan.yindui.login.bean.UserInfo;

/**
 * One lit gift of a user's gift wall as the server sends it: counts, level and who sent it first
 * and most.
 */
public class GiftWallBean {

    private int goodsId;
    private long createTime;
    private int goodsNum;
    private int lockLevel;
    private UserInfo user;
    private int firstSendState;
    private int firstSendShowType;
    /**
     * maxSendUserInfo and user are null unless filled in, so check them before reading.
     */
    private UserInfo maxSendUserInfo;
    private int maxSendNum;
    private int maxSendState;
    private int maxSendShowType;

    public int getGoodsId() {
        return goodsId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public int getLockLevel() {
        return lockLevel;
    }

    public UserInfo getUser() {
        return user;
    }

    public int getFirstSendState() {
        return firstSendState;
    }

    public int getFirstSendShowType() {
        return firstSendShowType;
    }

    public UserInfo getMaxSendUserInfo() {
        return maxSendUserInfo;
    }

    public int getMaxSendNum() {
        return maxSendNum;
    }

    public int getMaxSendState() {
        return maxSendState;
    }

    public int getMaxSendShowType() {
        return maxSendShowType;
    }
}

/*
 * A gift notice for the whole app. It holds sender and receiver as UserInfo, the goods by id and
 * type, a bag id, the count, a room id, a notice type and a creation time. Most fields are
 * private, but globalSendType and goodsWorth are public and also have accessors, so both paths
 * reach the same value.
 */
package com.telvavan.yindui.bussinessModel.api.bean;

import com.telvavan.yindui.login.bean.UserInfo;

import java.util.List;

public class GlobalNotifyBean {

    private int bagId;
    private long createTime;
    private int goodsId;
    private int goodsType;
    private int noticeType;
    private int num;
    /**
     * A primitive int, so a notice whose room was never set reads 0 here, not null.
     */
    private int roomId;
    private UserInfo toUser;
    private UserInfo user;
    /**
     * Public, unlike the fields above; getGlobalSendType and setGlobalSendType work on this same
     * field.
     */
    public int globalSendType;
    public int goodsWorth;

    public int getBagId() {
        return bagId;
    }

    public void setBagId(int bagId) {
        this.bagId = bagId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public int getNoticeType() {
        return noticeType;
    }

    public void setNoticeType(int noticeType) {
        this.noticeType = noticeType;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public UserInfo getToUser() {
        return toUser;
    }

    public void setToUser(UserInfo toUser) {
        this.toUser = toUser;
    }

    public UserInfo getUser() {
        return user;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }

    public int getGlobalSendType() {
        return globalSendType;
    }

    public void setGlobalSendType(int globalSendType) {
        this.globalSendType = globalSendType;
    }

    public int getGoodsWorth() {
        return goodsWorth;
    }

    public void setGoodsWorth(int goodsWorth) {
        this.goodsWorth = goodsWorth;
    }

}

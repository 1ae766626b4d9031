/*
 * One user's contract as a list entry: the contract typed as a GoodsItemBean, its level, score and
 * type codes, a creation time, the other user as a full UserInfo and the row's own userContractId.
 * Unlike CacheUserContractInfo it carries a score and a whole UserInfo instead of two user ids,
 * and it spells its time field createTime. Every field is private behind a plain getter and
 * setter.
 */
package com.telvavan.yindui.bussinessModel.api.bean;

import com.telvavan.yindui.common.bean.GoodsItemBean;

import com.telvavan.yindui.login.bean.UserInfo;

import java.util.List;

public class UserContractInfoBean {

    /**
     * Typed as a goods item, so the contract's name, picture and worth are read through
     * GoodsItemBean's accessors.
     */
    private GoodsItemBean contractInfo;
    private int contractLevel;
    private int contractScore;
    private int contractType;
    private long createTime;
    private UserInfo user;
    private int userContractId;

    public GoodsItemBean getContractInfo() {
        return contractInfo;
    }

    public void setContractInfo(GoodsItemBean contractInfo) {
        this.contractInfo = contractInfo;
    }

    public int getContractLevel() {
        return contractLevel;
    }

    public void setContractLevel(int contractLevel) {
        this.contractLevel = contractLevel;
    }

    public int getContractScore() {
        return contractScore;
    }

    public void setContractScore(int contractScore) {
        this.contractScore = contractScore;
    }

    public int getContractType() {
        return contractType;
    }

    public void setContractType(int contractType) {
        this.contractType = contractType;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public UserInfo getUser() {
        return user;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }

    public int getUserContractId() {
        return userContractId;
    }

    public void setUserContractId(int userContractId) {
        this.userContractId = userContractId;
    }

}

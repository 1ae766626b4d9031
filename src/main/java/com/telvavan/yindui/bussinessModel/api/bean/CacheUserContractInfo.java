/*
 * Carries one contract between two users: the nested ContractInfo, its level and type codes, a
 * creation time and the ids of the user and of the other user. Every field is private and reached
 * only through a getter and setter that check nothing, so an unset contractInfo reads back as null
 * and the int fields read back as 0. The creation time is a long, so it holds values beyond the
 * int range.
 */
package com.telvavan.yindui.bussinessModel.api.bean;

import com.telvavan.yindui.gift.bean.ContractInfo;

import java.util.List;

public class CacheUserContractInfo {

    private ContractInfo contractInfo;
    private int contractLevel;
    private int contractType;
    private long creatTime;
    private int toUserId;
    private int userId;

    public ContractInfo getContractInfo() {
        return contractInfo;
    }

    public void setContractInfo(ContractInfo contractInfo) {
        this.contractInfo = contractInfo;
    }

    public int getContractLevel() {
        return contractLevel;
    }

    public void setContractLevel(int contractLevel) {
        this.contractLevel = contractLevel;
    }

    public int getContractType() {
        return contractType;
    }

    public void setContractType(int contractType) {
        this.contractType = contractType;
    }

    public long getCreatTime() {
        return creatTime;
    }

    public void setCreatTime(long creatTime) {
        this.creatTime = creatTime;
    }

    public int getToUserId() {
        return toUserId;
    }

    public void setToUserId(int toUserId) {
        this.toUserId = toUserId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

}

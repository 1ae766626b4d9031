/*
 * Pairs a contract type code with two users, userInfo and toUser. getContractInfo looks up the
 * full ContractInfo in the ContractManager singleton on each call instead of storing it.
 */
package com.telvavan.yindui.lantaren.bean;

import com.telvavan.yindui.gift.bean.ContractInfo;
import com.telvavan.yindui.login.bean.UserInfo;

import app.manager.ContractManager;

public class RoomContractInfo {

    private int contractType;
    private UserInfo userInfo;
    private UserInfo toUser;

    /**
     * The lookup is not cached, so the result reflects whatever ContractManager holds for
     * contractType when called.
     */
    public ContractInfo getContractInfo() {
        return ContractManager.getInstance().getContractInfo(contractType);
    }

    public int getContractType() {
        return contractType;
    }

    public UserInfo getToUser() {
        return toUser;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setContractType(int contractType) {
        this.contractType = contractType;
    }

    public void setToUser(UserInfo toUser) {
        this.toUser = toUser;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}

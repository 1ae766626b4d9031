/*
 * Holds one contract entry: the contract type, a drawKey string, the processResult and a user's
 * info, each reachable as a public field or through accessors.
 */
package com.telvavan.yindui.userCenter.bean.resp;

import com.telvavan.yindui.login.bean.UserInfo;

import java.util.List;

public class ContractWaitProcessBean {

    public int contractType;
    public String drawKey;
    public int processResult;
    /**
     * userInfoBean is a UserInfo despite its Bean suffix, and like drawKey it is null until set.
     */
    public UserInfo userInfoBean;

    public int getContractType() {
        return contractType;
    }

    public void setContractType(int contractType) {
        this.contractType = contractType;
    }

    public String getDrawKey() {
        return drawKey;
    }

    public void setDrawKey(String drawKey) {
        this.drawKey = drawKey;
    }

    public int getProcessResult() {
        return processResult;
    }

    public void setProcessResult(int processResult) {
        this.processResult = processResult;
    }

    public UserInfo getUserInfoBean() {
        return userInfoBean;
    }

    public void setUserInfoBean(UserInfo userInfoBean) {
        this.userInfoBean = userInfoBean;
    }

}

/*
 * One contract level: its number, the score that belongs to it and its display name, each private
 * behind a plain getter and setter. ContractLevelResult groups lists of these under string keys.
 */
package com.telvavan.yindui.bussinessModel.api.bean;

import java.util.List;

public class ContractLevelInfoBean {

    private int contractLevel;
    private int contractLevelScore;
    private String contractName;

    public int getContractLevel() {
        return contractLevel;
    }

    public void setContractLevel(int contractLevel) {
        this.contractLevel = contractLevel;
    }

    public int getContractLevelScore() {
        return contractLevelScore;
    }

    public void setContractLevelScore(int contractLevelScore) {
        this.contractLevelScore = contractLevelScore;
    }

    public String getContractName() {
        return contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

}

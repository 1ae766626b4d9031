package com.telvavan.yindui.userCenter.bean;

import com.telvavan.yindui.bussinessModel.api.bean.UserContractInfoBean;
import com.telvavan.yindui.userCenter.bean.resp.ContractPitBean;

import java.util.List;

public class UserDetailContractBean {

    public UserContractInfoBean contractData;
    public ContractPitBean pitData;

    public UserContractInfoBean getContractData() {
        return contractData;
    }

    public void setContractData(UserContractInfoBean contractData) {
        this.contractData = contractData;
    }

    public ContractPitBean getPitData() {
        return pitData;
    }

    public void setPitData(ContractPitBean pitData) {
        this.pitData = pitData;
    }

}

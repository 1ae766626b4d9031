/*
 * Carries one contract pit and its contract as a data row of the profile's contract section; the
 * accessors and the public fields reach the same two references.
 */
package com.telvavan.yindui.userCenter.bean;

import com.telvavan.yindui.bussinessModel.api.bean.UserContractInfoBean;
import com.telvavan.yindui.userCenter.bean.resp.ContractPitBean;

import java.util.List;

/**
 * One contract pit of the profile's contract section, with the contract that fills it, if any.
 */
public class UserDetailContractBean implements UserDetailItem {

    @Override
    public Short getDataType() {
        return DATA_TYPE_DATA;
    }

    @Override
    public Short getItemType() {
        // Always ITEM_TYPE_CONTRACT, whatever pitData and contractData hold, so an empty pit still
        // counts as a contract row.
        return ITEM_TYPE_CONTRACT;
    }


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

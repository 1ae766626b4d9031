/*
 * Groups lists of ContractLevelInfoBean under string keys. The map is stored and returned as
 * given, and it is null until it is set.
 */
package com.telvavan.yindui.bussinessModel.api.bean;

import java.util.Map;
import java.util.List;

public class ContractLevelResult {

    private Map<String, List<ContractLevelInfoBean>> levelMap;

    public Map<String, List<ContractLevelInfoBean>> getLevelMap() {
        return levelMap;
    }

    public void setLevelMap(Map<String, List<ContractLevelInfoBean>> levelMap) {
        this.levelMap = levelMap;
    }

}

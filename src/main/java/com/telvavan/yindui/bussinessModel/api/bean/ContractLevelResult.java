package com.telvavan.yindui.bussinessModel.api.bean;

import java.util.List;

public class ContractLevelResult {

    private String levelMap;

    public String getLevelMap() {
        return levelMap;
    }

    public void setLevelMap(String levelMap) {
        this.levelMap = levelMap;
    }

}

package com.telvavan.yindui.bussinessModel.api.bean;

import java.util.List;

public class GiftSendRespBean {

    private String goodsNumInfo;
    private List sendTimes;
    private int sendTimesId;

    public String getGoodsNumInfo() {
        return goodsNumInfo;
    }

    public void setGoodsNumInfo(String goodsNumInfo) {
        this.goodsNumInfo = goodsNumInfo;
    }

    public List getSendTimes() {
        return sendTimes;
    }

    public void setSendTimes(List sendTimes) {
        this.sendTimes = sendTimes;
    }

    public int getSendTimesId() {
        return sendTimesId;
    }

    public void setSendTimesId(int sendTimesId) {
        this.sendTimesId = sendTimesId;
    }

}

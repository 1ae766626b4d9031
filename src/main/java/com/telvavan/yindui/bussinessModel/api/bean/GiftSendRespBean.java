/*
 * The answer to a gift send: the updated goods count as a GoodsNumInfoBean plus the sendTimes and
 * sendTimesId counters. Each is private behind a plain getter and setter, and an unset nested bean
 * reads back as null.
 */
package com.telvavan.yindui.bussinessModel.api.bean;

import com.telvavan.yindui.userCenter.bean.GoodsNumInfoBean;

import java.util.List;

public class GiftSendRespBean {

    private GoodsNumInfoBean goodsNumInfo;
    private int sendTimes;
    private int sendTimesId;

    public GoodsNumInfoBean getGoodsNumInfo() {
        return goodsNumInfo;
    }

    public void setGoodsNumInfo(GoodsNumInfoBean goodsNumInfo) {
        this.goodsNumInfo = goodsNumInfo;
    }

    public int getSendTimes() {
        return sendTimes;
    }

    public void setSendTimes(int sendTimes) {
        this.sendTimes = sendTimes;
    }

    public int getSendTimesId() {
        return sendTimesId;
    }

    public void setSendTimesId(int sendTimesId) {
        this.sendTimesId = sendTimesId;
    }

}

package com.telvavan.yindui.lantaren.bean;

/**
 * One rule of the timed-gift task chain: its number, the reward goods and the time (in seconds)
 * to stay in a room. next links the rules in order; it is set locally, not sent by the server.
 */
public class TimeConfigInfoBean {

    private String ruleNo;
    private int goodsId;
    private long time;
    public transient TimeConfigInfoBean next;

    public String getRuleNo() {
        return ruleNo;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public long getTime() {
        return time;
    }
}

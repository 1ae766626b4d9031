package com.telvavan.yindui.lantaren.bean;

/**
 * The user's progress in the timed-gift tasks: the rule in progress, rewards ready to collect and
 * the daily task limit.
 */
public class UserTimeDataInfoBean {

    public String currentRuleNo;
    public int availableNum;
    public int maxTaskNum;
}

/*
 * Describes one recharge option: its current and original price, a balance and a reward balance,
 * an id and a platform type string; all amounts are whole ints, and every field is public as well
 * as exposed through a getter and setter.
 */
package com.telvavan.yindui.common.bean;

import java.util.List;

public class RechargeListItemBean {

    public int currentPrice;
    public int balance;
    public String id;
    public int originalPrice;
    /**
     * platformType is a free string; no set of allowed values is checked here.
     */
    public String platformType;
    public int rewardBalance;

    public int getCurrentPrice() {
        return currentPrice;
    }

    public void setCurrentPrice(int currentPrice) {
        this.currentPrice = currentPrice;
    }

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(int originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getPlatformType() {
        return platformType;
    }

    public void setPlatformType(String platformType) {
        this.platformType = platformType;
    }

    public int getRewardBalance() {
        return rewardBalance;
    }

    public void setRewardBalance(int rewardBalance) {
        this.rewardBalance = rewardBalance;
    }

}

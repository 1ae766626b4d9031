/*
 * Holds one withdrawal record: its createTime, its extractNo string, the money amount and a
 * userExtractId, each reachable as a field or accessor.
 */
package com.telvavan.yindui.userCenter.bean;

import java.util.List;

public class DiamondWithdrawListBean {

    /**
     * createTime is a long, the other numbers are int, so money holds at most Integer.MAX_VALUE.
     */
    public long createTime;
    public String extractNo;
    public int money;
    public int userExtractId;

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getExtractNo() {
        return extractNo;
    }

    public void setExtractNo(String extractNo) {
        this.extractNo = extractNo;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public int getUserExtractId() {
        return userExtractId;
    }

    public void setUserExtractId(int userExtractId) {
        this.userExtractId = userExtractId;
    }

}

/*
 * Holds two int counts, applyNum and totalNum, reachable as fields or through accessors; both are
 * 0 until set.
 */
package com.telvavan.yindui.main.bean;

import java.util.List;

public class UserApplyNumBean {

    public int applyNum;
    public int totalNum;

    public int getApplyNum() {
        return applyNum;
    }

    public void setApplyNum(int applyNum) {
        this.applyNum = applyNum;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

}

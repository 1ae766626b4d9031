/*
 * One application between two users: the id of the applying user, the id of the applied user and
 * the apply time. Each is private with a plain getter and setter and no checks.
 */
package com.telvavan.yindui.bussinessModel.bean;

import java.util.List;

public class ApplyBean {

    private int appliedUserId;
    private long applyTime;
    private int applyUserId;

    public int getAppliedUserId() {
        return appliedUserId;
    }

    public void setAppliedUserId(int appliedUserId) {
        this.appliedUserId = appliedUserId;
    }

    public long getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(long applyTime) {
        this.applyTime = applyTime;
    }

    public int getApplyUserId() {
        return applyUserId;
    }

    public void setApplyUserId(int applyUserId) {
        this.applyUserId = applyUserId;
    }

}

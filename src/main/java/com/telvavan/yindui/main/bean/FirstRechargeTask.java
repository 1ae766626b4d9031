/*
 * Holds an int money amount, a boolean state and a string task id as public fields with getters
 * and setters, matching FirstRechargeStateBeanRecord.
 */
package com.telvavan.yindui.main.bean;

import java.util.List;

public class FirstRechargeTask {

    public int money;
    public boolean state;
    public String taskId;

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

}

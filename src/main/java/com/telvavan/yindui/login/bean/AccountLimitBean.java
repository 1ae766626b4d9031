/*
 * Carries one int surplus count, public and also wrapped by a getter and setter.
 */
package com.telvavan.yindui.login.bean;

import java.util.List;

public class AccountLimitBean {

    public int surplusNum;

    public int getSurplusNum() {
        return surplusNum;
    }

    public void setSurplusNum(int surplusNum) {
        this.surplusNum = surplusNum;
    }

}

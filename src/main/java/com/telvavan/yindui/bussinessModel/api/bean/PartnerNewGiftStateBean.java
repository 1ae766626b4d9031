/*
 * Holds one int state, public and also reachable through its getter and setter.
 */
package com.telvavan.yindui.bussinessModel.api.bean;

import java.util.List;

public class PartnerNewGiftStateBean {

    public int state;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

}

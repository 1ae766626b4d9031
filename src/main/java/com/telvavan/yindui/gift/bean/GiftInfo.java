/*
 * Adds an int luck type, with getter and setter, to what it inherits from BaseGiftPanelBean.
 */
package com.telvavan.yindui.gift.bean;

import java.util.List;

public class GiftInfo extends BaseGiftPanelBean {

    private int luckType;

    public int getLuckType() {
        return luckType;
    }

    public void setLuckType(int luckType) {
        this.luckType = luckType;
    }
}

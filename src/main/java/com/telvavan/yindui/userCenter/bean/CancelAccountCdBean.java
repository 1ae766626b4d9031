package com.telvavan.yindui.userCenter.bean;

import serialization.JsonField;

/**
 * The value is read from and written to JSON key "1", not "time".
 */
public class CancelAccountCdBean {

    @JsonField("1")
    public long time;
}

/*
 * Holds a single long value that Gson reads from the JSON key "1".
 */
package com.telvavan.yindui.userCenter.bean;

import com.google.gson.annotations.SerializedName;

public class CancelAccountCdBean {

    @SerializedName("1")
    public long time;
}

/*
 * Holds a pay order's body and out_trade_no strings; the accessors keep the underscores of the
 * field name, as in getOut_trade_no.
 */
package com.telvavan.yindui.userCenter.bean;

import java.util.List;

public class PayOrderBean {

    private String body;
    private String out_trade_no;

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

}

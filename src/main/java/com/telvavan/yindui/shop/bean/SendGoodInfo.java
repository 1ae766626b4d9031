package com.telvavan.yindui.shop.bean;

import java.util.List;

public class SendGoodInfo {

    private int sendGoodsId;
    private String sendGoodsName;
    private String sendGoodsPic;

    public int getSendGoodsId() {
        return sendGoodsId;
    }

    public void setSendGoodsId(int sendGoodsId) {
        this.sendGoodsId = sendGoodsId;
    }

    public String getSendGoodsName() {
        return sendGoodsName;
    }

    public void setSendGoodsName(String sendGoodsName) {
        this.sendGoodsName = sendGoodsName;
    }

    public String getSendGoodsPic() {
        return sendGoodsPic;
    }

    public void setSendGoodsPic(String sendGoodsPic) {
        this.sendGoodsPic = sendGoodsPic;
    }

}

/*
 * Holds the icon and name of one goods entry as private strings, reached only through the getters
 * and setters.
 */
package com.telvavan.yindui.common.bean;

import java.util.List;

public class RoomRollUpdateItem {

    private String goodsIco;
    private String goodsName;

    public String getGoodsIco() {
        return goodsIco;
    }

    public void setGoodsIco(String goodsIco) {
        this.goodsIco = goodsIco;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

}

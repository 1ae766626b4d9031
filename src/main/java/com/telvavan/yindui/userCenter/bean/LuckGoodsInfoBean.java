/*
 * Holds one drawn goods record: when it was made, its drawPosition, goods id, price, count, name
 * and picture. Fields are private and every one has a getter and a setter, so the object can be
 * filled and changed in place.
 */
package com.telvavan.yindui.userCenter.bean;

import java.util.List;

public class LuckGoodsInfoBean {

    /**
     * createTime is a long, so it holds values past the int range; the other numbers are int and
     * default to 0.
     */
    private long createTime;
    private int drawPosition;
    private int goodsId;
    private int goodsPrice;
    private String name;
    private int num;
    private String pic;

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getDrawPosition() {
        return drawPosition;
    }

    public void setDrawPosition(int drawPosition) {
        this.drawPosition = drawPosition;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public int getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(int goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

}

/*
 * One gift record. It holds the sender (user) and the receiver (toUser) as UserInfo, and the goods
 * by id, name, picture, type, notice type and worth. It also holds the count (num), the creation
 * time, the scene type and the allMic flag. Every field is public and also has a getter and
 * setter, so callers may use either path, and both reach the same field. Unset object fields read
 * back as null and unset numbers as 0.
 */
package com.telvavan.yindui.bussinessModel.api.bean;

import com.telvavan.yindui.login.bean.UserInfo;

import java.util.List;

public class GifHistoryBean {

    public boolean allMic;
    /**
     * A long unlike the int fields, so a time value beyond the int range fits.
     */
    public long createTime;
    public int goodsId;
    public String goodsName;
    public int goodsNoticeType;
    public String goodsPic;
    public int goodsType;
    public int goodsWorth;
    public int num;
    public int sceneType;
    public UserInfo toUser;
    public UserInfo user;

    /**
     * A boolean getter uses the JavaBean is-prefix, so property-based tools see the property as
     * allMic.
     */
    public boolean isAllMic() {
        return allMic;
    }

    public void setAllMic(boolean allMic) {
        this.allMic = allMic;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public int getGoodsNoticeType() {
        return goodsNoticeType;
    }

    public void setGoodsNoticeType(int goodsNoticeType) {
        this.goodsNoticeType = goodsNoticeType;
    }

    public String getGoodsPic() {
        return goodsPic;
    }

    public void setGoodsPic(String goodsPic) {
        this.goodsPic = goodsPic;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public int getGoodsWorth() {
        return goodsWorth;
    }

    public void setGoodsWorth(int goodsWorth) {
        this.goodsWorth = goodsWorth;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getSceneType() {
        return sceneType;
    }

    public void setSceneType(int sceneType) {
        this.sceneType = sceneType;
    }

    public UserInfo getToUser() {
        return toUser;
    }

    public void setToUser(UserInfo toUser) {
        this.toUser = toUser;
    }

    public UserInfo getUser() {
        return user;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }

}

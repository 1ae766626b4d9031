/*
 * The answer to joining voice: an organType code, a time value, a zegoToken string and a firstTips
 * flag. All are private with plain accessors, and the flag uses the JavaBean is-prefix getter
 * isFirstTips.
 */
package com.telvavan.yindui.bussinessModel.api.bean;

import java.util.List;

public class JoinVoiceBean {

    private int organType;
    private long time;
    private String zegoToken;
    private boolean firstTips;

    public int getOrganType() {
        return organType;
    }

    public void setOrganType(int organType) {
        this.organType = organType;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getZegoToken() {
        return zegoToken;
    }

    public void setZegoToken(String zegoToken) {
        this.zegoToken = zegoToken;
    }

    public boolean isFirstTips() {
        return firstTips;
    }

    public void setFirstTips(boolean firstTips) {
        this.firstTips = firstTips;
    }

}

/*
 * Holds a room play's name and description as two strings, each with a plain getter and setter and
 * no checks.
 */
package com.telvavan.yindui.lantaren.bean.resp;

/**
 * 房间玩法
 */
public class RoomPlayInfo {
    private String playName;
    private String playDesc;

    public String getPlayName() {
        return playName;
    }

    public void setPlayName(String playName) {
        this.playName = playName;
    }

    public String getPlayDesc() {
        return playDesc;
    }

    public void setPlayDesc(String playDesc) {
        this.playDesc = playDesc;
    }
}

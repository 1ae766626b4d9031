/*
 * Holds the chosen topic's id, a long selection time and an extra text, through getters and
 * setters that store values as given, with no validation or derived fields.
 */
package com.telvavan.yindui.lantaren.bean.resp;

/**
 * 房间已选话题
 */
public class RoomSelectTopicBean {
    private int talkId;
    private long selectTime;
    private String talkExtern;

    public int getTalkId() {
        return talkId;
    }

    public void setTalkId(int talkId) {
        this.talkId = talkId;
    }

    public long getSelectTime() {
        return selectTime;
    }

    public void setSelectTime(long selectTime) {
        this.selectTime = selectTime;
    }

    public String getTalkExtern() {
        return talkExtern;
    }

    public void setTalkExtern(String talkExtern) {
        this.talkExtern = talkExtern;
    }
}

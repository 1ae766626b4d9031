package com.telvavan.yindui.bussinessModel.api.bean;

import java.util.List;

public class KeepAliveRespBean {

    private String displayStatusStr;
    private int microphoneState;
    private List microphones;
    private String online;
    private int organType;

    public String getDisplayStatusStr() {
        return displayStatusStr;
    }

    public void setDisplayStatusStr(String displayStatusStr) {
        this.displayStatusStr = displayStatusStr;
    }

    public int getMicrophoneState() {
        return microphoneState;
    }

    public void setMicrophoneState(int microphoneState) {
        this.microphoneState = microphoneState;
    }

    public List getMicrophones() {
        return microphones;
    }

    public void setMicrophones(List microphones) {
        this.microphones = microphones;
    }

    public String getOnline() {
        return online;
    }

    public void setOnline(String online) {
        this.online = online;
    }

    public int getOrganType() {
        return organType;
    }

    public void setOrganType(int organType) {
        this.organType = organType;
    }

}

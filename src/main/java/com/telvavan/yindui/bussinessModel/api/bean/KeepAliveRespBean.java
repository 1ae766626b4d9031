/*
 * The answer to a keep-alive call: a display status text, a microphone state code, a map of
 * microphone entries from Integer to Integer, the online int and an organType code, each private
 * behind plain accessors.
 */
package com.telvavan.yindui.bussinessModel.api.bean;

import java.util.Map;

public class KeepAliveRespBean {

    private String displayStatusStr;
    private int microphoneState;
    /**
     * Keys and values are boxed Integers, so looking up a missing key gives null, and unboxing
     * that into an int throws a NullPointerException.
     */
    private Map<Integer, Integer> microphones;
    private int online;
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

    public Map<Integer, Integer> getMicrophones() {
        return microphones;
    }

    public void setMicrophones(Map<Integer, Integer> microphones) {
        this.microphones = microphones;
    }

    public int getOnline() {
        return online;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public int getOrganType() {
        return organType;
    }

    public void setOrganType(int organType) {
        this.organType = organType;
    }

}

/*
 * Holds one mic seat's state on the client: which seat it is, who sits on it, its lock and display
 * states, a custom picture and name, its counters and its timers. MicInfoListRespBean.toMicInfo
 * builds it from the server's seat data, and isOnMic is its only logic. Because it implements
 * Serializable, every non-transient field is serialized with it. Writing an instance therefore
 * fails with NotSerializableException if micUser holds an object whose class is not serializable.
 */
package com.telvavan.yindui.lantaren.bean;

import com.telvavan.yindui.login.bean.UserInfo;

import java.io.Serializable;

/**
 * 麦位信息
 */
public class MicInfo implements Serializable {

    /**
     * 麦位id，第一个麦位为-1
     */
    private int micId;
    /**
     * 麦上用户，空麦为null
     */
    private UserInfo micUser;
    /**
     * 麦位状态：1锁麦，2开麦，3禁麦
     */
    private int micState;
    /**
     * 麦位显示状态
     */
    private int micShowState;
    /**
     * 编辑中的麦位显示状态
     */
    private int micShowEditState;
    /**
     * micPic and micCustomName are not filled by toMicInfo, so they stay null until their setters
     * run.
     */
    private String micPic;
    private String micCustomName;
    /**
     * 火力值
     */
    private int profits;
    /**
     * 礼物值
     */
    private int giffits;
    /**
     * 麦位倒计时（毫秒）
     */
    private long time;
    /**
     * 上麦时间
     */
    private long takeUpTime;

    public int getMicId() {
        return micId;
    }

    public void setMicId(int micId) {
        this.micId = micId;
    }

    public UserInfo getMicUser() {
        return micUser;
    }

    /**
     * Passing null marks the seat empty, which isOnMic treats as no match.
     */
    public void setMicUser(UserInfo micUser) {
        this.micUser = micUser;
    }

    public int getMicState() {
        return micState;
    }

    public void setMicState(int micState) {
        this.micState = micState;
    }

    public int getMicShowState() {
        return micShowState;
    }

    public void setMicShowState(int micShowState) {
        this.micShowState = micShowState;
    }

    public int getMicShowEditState() {
        return micShowEditState;
    }

    public void setMicShowEditState(int micShowEditState) {
        this.micShowEditState = micShowEditState;
    }

    public String getMicPic() {
        return micPic;
    }

    public void setMicPic(String micPic) {
        this.micPic = micPic;
    }

    public String getMicCustomName() {
        return micCustomName;
    }

    public void setMicCustomName(String micCustomName) {
        this.micCustomName = micCustomName;
    }

    public int getProfits() {
        return profits;
    }

    public void setProfits(int profits) {
        this.profits = profits;
    }

    public int getGiffits() {
        return giffits;
    }

    public void setGiffits(int giffits) {
        this.giffits = giffits;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getTakeUpTime() {
        return takeUpTime;
    }

    public void setTakeUpTime(long takeUpTime) {
        this.takeUpTime = takeUpTime;
    }

    /**
     * 该用户是否在这个麦位上
     */
    public boolean isOnMic(int userId) {
        // An empty seat returns false for every id instead of throwing.
        return micUser != null && micUser.getUserId() == userId;
    }
}

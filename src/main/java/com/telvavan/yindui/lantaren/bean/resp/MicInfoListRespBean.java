/*
 * Server form of one mic seat, converted to the client's MicInfo by toMicInfo.
 */
package com.telvavan.yindui.lantaren.bean.resp;

import com.telvavan.yindui.lantaren.bean.MicInfo;
import com.telvavan.yindui.login.bean.UserInfo;

/**
 * 服务端返回的麦位信息
 */
public class MicInfoListRespBean {
    /**
     * 麦位id，第一个麦位为-1
     */
    private int microphoneIndex;
    /**
     * 麦位状态：1锁麦，2开麦，3禁麦
     */
    private int microphoneState;
    /**
     * 麦位显示状态
     */
    private int displayStatus;
    private UserInfo userInfo;
    private int fireNum;
    private int giftNum;
    private long time;

    /**
     * Builds a fresh MicInfo on each call. displayStatus fills both show states, fireNum becomes
     * profits and giftNum becomes giffits. userInfo is shared by reference, while micPic,
     * micCustomName and takeUpTime keep their defaults of null, null and 0.
     */
    public MicInfo toMicInfo() {
        MicInfo micInfo = new MicInfo();
        micInfo.setMicId(microphoneIndex);
        micInfo.setMicState(microphoneState);
        micInfo.setMicShowState(displayStatus);
        micInfo.setMicShowEditState(displayStatus);
        micInfo.setMicUser(userInfo);
        micInfo.setProfits(fireNum);
        micInfo.setGiffits(giftNum);
        micInfo.setTime(time);
        return micInfo;
    }
}

/*
 * Holds one user entry of a room response (user id, cached profile, microphone index, contract
 * list, end time of a chat ban) and turns it into a UserInfo; two entries count as equal when
 * their user ids match.
 */
package com.telvavan.yindui.lantaren.bean.resp;

import androidx.annotation.NonNull;

import com.telvavan.yindui.bussinessModel.api.bean.CacheUserContractInfo;
import com.telvavan.yindui.bussinessModel.api.bean.CacheUserSimpleInfo;
import com.telvavan.yindui.login.bean.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class UserInfoRespBean {

    private int userId;
    private CacheUserSimpleInfo user;
    private int microphoneIndex;
    private List<CacheUserContractInfo> cacheUserContractInfoList;

    private long messageBanTime;//禁言结束时间
    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public CacheUserSimpleInfo getUser() {
        return user;
    }

    public void setUser(CacheUserSimpleInfo user) {
        this.user = user;
    }

    public int getMicrophoneIndex() {
        return microphoneIndex;
    }

    public void setMicrophoneIndex(int microphoneIndex) {
        this.microphoneIndex = microphoneIndex;
    }

    /**
     * When the cached profile is present, its toUserInfo result replaces the object built first,
     * so the id then comes from that profile and not from userId; contracts are copied only when
     * the list is non-null, and the ban time is always written.
     */
    public UserInfo toUserInfo() {
        UserInfo userInfo = new UserInfo();
        userInfo.setUserId(userId);
        if (user != null) {
            userInfo = user.toUserInfo();
        }

        if (cacheUserContractInfoList != null) {
            userInfo.setContractList(new ArrayList<>(cacheUserContractInfoList));
        }
        userInfo.messageBanTime = messageBanTime;
        return userInfo;
    }

    /**
     * Equal user ids make equal beans whatever the other fields hold, so sets and list lookups
     * treat entries for the same user as duplicates.
     */
    @Override
    public int hashCode() {
        return userId;
    }

    @Override
    public boolean equals(@NonNull Object obj) {
        return obj instanceof UserInfoRespBean && hashCode() == obj.hashCode();
    }

    public long getMessageBanTime() {
        return messageBanTime;
    }

    public void setMessageBanTime(long messageBanTime) {
        this.messageBanTime = messageBanTime;
    }
}

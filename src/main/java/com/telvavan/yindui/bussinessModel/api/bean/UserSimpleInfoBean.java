/*
 * Holds a user card that only toUserInfo reads; that method copies all ten fields into a new
 * UserInfo. It carries the user state, intro and last active time, which CacheUserSimpleInfo
 * lacks, but no car, headgear, new-user or level data.
 */
package com.telvavan.yindui.bussinessModel.api.bean;

import com.telvavan.yindui.login.bean.UserInfo;
import java.util.List;

public class UserSimpleInfoBean {


    private int userId;
    private int surfing;
    private String nickName;
    private String headPic;
    private int sex;
    private long birthday;
    private String city;
    private int userState;
    private String intro;
    private long lastActiveTime;

    public UserInfo toUserInfo() {
        UserInfo info = new UserInfo();
        info.setUserId(userId);
        info.setSurfing(surfing);
        info.setNickName(nickName);
        info.setHeadPic(headPic);
        info.setSex(sex);
        info.setBirthday(birthday);
        info.setCity(city);
        info.setUserState(userState);
        info.setIntro(intro);
        info.setLastActiveTime(lastActiveTime);
        return info;
    }
}

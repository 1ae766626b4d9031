/*
 * Holds a short user card and turns it into a UserInfo. Only the head picture, user id and
 * nickname have getters and setters. The other fields (surfing, sex, birthday, city, car and
 * headgear ids, the new-user flag and the level list) are read only by toUserInfo, which copies
 * all eleven fields into a new UserInfo.
 */
package com.telvavan.yindui.bussinessModel.api.bean;

import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.login.bean.UserLevelBean;
import java.util.List;

public class CacheUserSimpleInfo {

    private String headPic;
    private int userId;
    private int surfing;
    private String nickName;
    private int sex;
    private long birthday;
    private String city;
    private int carId;
    private int headgearId;
    private boolean newUser;
    private List<UserLevelBean> levelList;

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * What the room's lists and seats read of a member as a UserInfo; other fields keep their
     * defaults.
     */
    public UserInfo toUserInfo() {
        // A fresh UserInfo on each call, so changing the result's primitive fields never touches
        // this card.
        UserInfo info = new UserInfo();
        info.setUserId(userId);
        info.setSurfing(surfing);
        info.setNickName(nickName);
        info.setHeadPic(headPic);
        info.setSex(sex);
        info.setBirthday(birthday);
        info.setCity(city);
        info.setCarId(carId);
        info.setHeadgearId(headgearId);
        info.setNewUser(newUser);
        info.setLevelList(levelList);
        return info;
    }
}

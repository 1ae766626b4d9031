package com.telvavan.yindui.bussinessModel.api.bean;

import com.telvavan.yindui.login.bean.UserInfo;
import java.util.List;

public class CacheUserSimpleInfo {

    private String headPic;
    private int userId;
    private int surfing;
    private String nickName;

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
     * The cached ids, name and picture as a UserInfo; other fields keep their defaults.
     */
    public UserInfo toUserInfo() {
        UserInfo info = new UserInfo();
        info.setUserId(userId);
        info.setSurfing(surfing);
        info.setNickName(nickName);
        info.setHeadPic(headPic);
        return info;
    }
}

/*
 * Bean with a head image URL, a nickname and an int sex, exposed both as public fields and through
 * getters and setters with no checks.
 */
package com.telvavan.yindui.wxapi.bean;

import java.util.List;

public class WeChatUserInfoBean {

    public String headimgurl;
    public String nickname;
    /**
     * Stays 0 until set; no codes for it are defined here.
     */
    public int sex;

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

}

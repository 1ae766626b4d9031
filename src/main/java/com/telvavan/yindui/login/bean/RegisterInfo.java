/*
 * Collects a new account's birthday, nickname, picture URL and sex as public fields that also have
 * getters and setters. Nothing checks them, and birthday is a String here while User keeps it as a
 * long, so the two need a conversion.
 */
package com.telvavan.yindui.login.bean;

import java.util.List;

public class RegisterInfo {

    public String birthday;
    public String nickName;
    public String picUrl;
    public int sex;

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

}

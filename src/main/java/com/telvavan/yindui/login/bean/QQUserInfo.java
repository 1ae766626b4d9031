/*
 * Holds a QQ profile's avatar URL, gender and nickname, all as strings. Gender is text here while
 * RegisterInfo keeps sex as an int, so moving one into the other needs a conversion.
 */
package com.telvavan.yindui.login.bean;

import java.util.List;

public class QQUserInfo {

    private String figureurl_qq;
    private String gender;
    private String nickname;

    public String getFigureurl_qq() {
        return figureurl_qq;
    }

    public void setFigureurl_qq(String figureurl_qq) {
        this.figureurl_qq = figureurl_qq;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

}

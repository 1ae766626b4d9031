/*
 * One level entry of a user: the level reached, its score and a type code. UserInfo keeps a list
 * of these and asks LevelUtil for one type at a time. The fields are public and also have
 * accessors.
 */
package com.telvavan.yindui.login.bean;

import java.util.List;

public class UserLevelBean {

    public int level;
    public int levelScore;
    public int levelType;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getLevelScore() {
        return levelScore;
    }

    public void setLevelScore(int levelScore) {
        this.levelScore = levelScore;
    }

    public int getLevelType() {
        return levelType;
    }

    public void setLevelType(int levelType) {
        this.levelType = levelType;
    }

}

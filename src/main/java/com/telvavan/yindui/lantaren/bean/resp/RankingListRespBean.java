/*
 * One contribution-board row: the user and a long rank value, held through plain getters and
 * setters with no ordering logic.
 */
package com.telvavan.yindui.lantaren.bean.resp;

import com.telvavan.yindui.login.bean.UserInfo;

/**
 * 房间贡献榜条目
 */
public class RankingListRespBean {
    private UserInfo user;
    private long rankVal;

    public UserInfo getUser() {
        return user;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }

    public long getRankVal() {
        return rankVal;
    }

    public void setRankVal(long rankVal) {
        this.rankVal = rankVal;
    }
}

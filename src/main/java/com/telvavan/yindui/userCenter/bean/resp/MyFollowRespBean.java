package com.telvavan.yindui.userCenter.bean.resp;

import java.util.List;

public class MyFollowRespBean {

    public static class RoomShowInfoBean {
    }

    private String follow;

    public String getFollow() {
        return follow;
    }

    public void setFollow(String follow) {
        this.follow = follow;
    }

}

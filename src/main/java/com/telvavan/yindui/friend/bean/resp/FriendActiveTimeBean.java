package com.telvavan.yindui.friend.bean.resp;

import java.util.List;

public class FriendActiveTimeBean {

    public long time;
    public List userTime;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public List getUserTime() {
        return userTime;
    }

    public void setUserTime(List userTime) {
        this.userTime = userTime;
    }

}

/*
 * Holds one long time value and a map named userTime from Integer keys to Long values; both are
 * public and also exposed through getters and setters.
 */
package com.telvavan.yindui.friend.bean.resp;

import java.util.Map;
import java.util.List;

public class FriendActiveTimeBean {

    public long time;
    public Map<Integer, Long> userTime;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public Map<Integer, Long> getUserTime() {
        return userTime;
    }

    public void setUserTime(Map<Integer, Long> userTime) {
        this.userTime = userTime;
    }

}

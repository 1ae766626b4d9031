package com.telvavan.yindui.friend.bean;

import java.util.List;

public class ApplyListBean {

    private List friendList;

    public List getFriendList() {
        return friendList;
    }

    public void setFriendList(List friendList) {
        this.friendList = friendList;
    }

}

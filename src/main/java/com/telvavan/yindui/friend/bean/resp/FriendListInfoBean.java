package com.telvavan.yindui.friend.bean.resp;

import java.util.List;

public class FriendListInfoBean {

    private List friendList;

    public List getFriendList() {
        return friendList;
    }

    public void setFriendList(List friendList) {
        this.friendList = friendList;
    }

}

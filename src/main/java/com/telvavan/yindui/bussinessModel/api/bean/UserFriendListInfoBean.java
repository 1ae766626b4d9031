package com.telvavan.yindui.bussinessModel.api.bean;

import java.util.List;

/**
 * A friend-related list as the server sends it: the entries.
 */
public class UserFriendListInfoBean<T> {

    private List<T> friendList;

    public List<T> getFriendList() {
        return friendList;
    }

    public void setFriendList(List<T> friendList) {
        this.friendList = friendList;
    }
}

/*
 * Wraps a list of FriendInfoBean entries in a private friendList field reached through its getter
 * and setter.
 */
package com.telvavan.yindui.friend.bean.resp;

import java.util.List;

public class FriendListInfoBean {

    private List<FriendInfoBean> friendList;

    public List<FriendInfoBean> getFriendList() {
        return friendList;
    }

    public void setFriendList(List<FriendInfoBean> friendList) {
        this.friendList = friendList;
    }

}

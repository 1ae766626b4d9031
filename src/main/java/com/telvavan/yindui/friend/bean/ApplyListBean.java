/*
 * Wraps a list of FriendInfoBean entries in a private friendList field, held by reference through
 * its getter and setter.
 */
package com.telvavan.yindui.friend.bean;

import com.telvavan.yindui.friend.bean.resp.FriendInfoBean;

import java.util.List;

public class ApplyListBean {

    private List<FriendInfoBean> friendList;

    public List<FriendInfoBean> getFriendList() {
        return friendList;
    }

    public void setFriendList(List<FriendInfoBean> friendList) {
        this.friendList = friendList;
    }

}

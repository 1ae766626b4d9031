package com.telvavan.yindui.friend.bean.resp;

public class FriendActiveTimeBean {
}

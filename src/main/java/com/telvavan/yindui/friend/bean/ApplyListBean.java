package com.telvavan.yindui.friend.bean;

public class ApplyListBean {
}

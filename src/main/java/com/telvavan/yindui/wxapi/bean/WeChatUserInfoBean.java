package com.telvavan.yindui.wxapi.bean;

public class WeChatUserInfoBean {
}

package com.telvavan.yindui.userCenter.bean;

public class LuckHistoryInfoBean {
}

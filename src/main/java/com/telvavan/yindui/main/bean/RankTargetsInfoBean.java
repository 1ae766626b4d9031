package com.telvavan.yindui.main.bean;

public class RankTargetsInfoBean {
}

package com.telvavan.yindui.bussinessModel.bean;

public class TitleBean {
}

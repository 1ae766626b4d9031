package com.telvavan.yindui.bussinessModel.bean;

public class ApplyBean {
}

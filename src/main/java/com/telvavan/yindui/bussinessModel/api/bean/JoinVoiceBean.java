package com.telvavan.yindui.bussinessModel.api.bean;

public class JoinVoiceBean {
}

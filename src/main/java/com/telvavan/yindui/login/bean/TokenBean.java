package com.telvavan.yindui.login.bean;

public class TokenBean {
}

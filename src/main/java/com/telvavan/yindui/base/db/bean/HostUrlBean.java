package com.telvavan.yindui.base.db.bean;

public class HostUrlBean {
}

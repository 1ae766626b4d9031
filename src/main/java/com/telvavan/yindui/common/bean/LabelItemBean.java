package com.telvavan.yindui.common.bean;

public class LabelItemBean {
}

package com.telvavan.yindui.shop.bean;

public class NoblePackageBean {
}

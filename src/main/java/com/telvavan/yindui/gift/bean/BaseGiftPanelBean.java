package com.telvavan.yindui.gift.bean;

public class BaseGiftPanelBean {
}

package com.telvavan.yindui.chat.bean;

public class CurrentRoomInfo {
}

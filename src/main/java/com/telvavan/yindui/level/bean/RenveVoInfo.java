package com.telvavan.yindui.level.bean;

public class RenveVoInfo {
}

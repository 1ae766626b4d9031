/*
 * Three public int fields with no methods; callers fill and read them directly.
 */
package com.telvavan.yindui.lantaren.bean;

/**
 * 输入框里@的用户：position为@在文本中的起始位置，length为“@昵称 ”的长度
 */
public class AtUser {
    public int userId;
    public int position;
    public int length;
}

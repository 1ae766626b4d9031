package com.telvavan.yindui.shop.bean;

import java.io.Serializable;

/**
 * Goods that can be sent to a friend: the id used for sending, its name and picture. Passed between
 * screens in a Bundle, so it is Serializable.
 */
public interface SendGoodInfo extends Serializable {

    int getSendGoodsId();

    String getSendGoodsName();

    String getSendGoodsPic();
}

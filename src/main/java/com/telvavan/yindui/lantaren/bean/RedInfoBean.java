/*
 * Holds a red packet's string id, goods level, a long time and a user summary.
 */
package com.telvavan.yindui.lantaren.bean;

import com.telvavan.yindui.bussinessModel.api.bean.CacheUserSimpleInfo;

/**
 * 房间红包
 */
public class RedInfoBean {
    public String redId;
    public int redGoodsLevel;
    public long time;
    public CacheUserSimpleInfo user;
}

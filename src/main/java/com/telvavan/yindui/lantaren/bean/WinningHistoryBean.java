/*
 * A draw record holding creation time, draw count and the won goods as id and amount pairs.
 */
package com.telvavan.yindui.lantaren.bean;

import java.util.List;

/**
 * 抽奖记录
 */
public class WinningHistoryBean {
    public long createTime;
    public int times;
    public List<LuckGoodsInfo> luckGoodsInfos;

    public static class LuckGoodsInfo {
        public int goodsId;
        public int goodsNum;
    }
}

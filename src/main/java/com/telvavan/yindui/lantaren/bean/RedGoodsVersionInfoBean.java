package com.telvavan.yindui.lantaren.bean;

import java.util.List;

/**
 * The goods that can be put into red packets, with the list version.
 */
public class RedGoodsVersionInfoBean {

    public static class RedGoodsInfoBean {
        public int goodsId;
    }

    public List<RedGoodsInfoBean> redGoodsInfoBeanList;
}

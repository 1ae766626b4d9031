/*
 * Tracks only the version of the goods_shop static resource, since both getDbDao and getData
 * return null.
 */
package com.telvavan.yindui.common.bean;

import org.greenrobot.greendao.AbstractDao;

/**
 * 静态资源:goods_shop --- 新版商店
 */
public class ShopNewBean extends StaticResourceBean.StaticResourceItem {
    @Override
    public AbstractDao getDbDao() {
        return null;
    }

    @Override
    public String getStaticResourceType() {
        return "goods_shop";
    }

    @Override
    public PolicyItemBean getData() {
        return null;
    }
}

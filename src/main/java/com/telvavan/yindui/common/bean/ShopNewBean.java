package com.telvavan.yindui.common.bean;

import dao.EntityDao;

/**
 * 静态资源:goods_shop --- 新版商店
 */
public class ShopNewBean extends StaticResourceBean.StaticResourceItem {
    /**
     * Returns null: this resource has no database table, and getData also returns null.
     */
    @Override
    public EntityDao getDbDao() {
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

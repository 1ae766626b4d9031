/*
 * Maps the resource type "goods_cast_list" to a GiftCastItemBean value stored through that bean's
 * DAO. GiftCastListBean returns the same type string.
 */
package com.telvavan.yindui.common.bean;

import data.DatabaseManager;

import org.greenrobot.greendao.AbstractDao;

public class GiftCastBean extends StaticResourceBean.StaticResourceItem<GiftCastItemBean> {
    @Override
    public String getStaticResourceType() {
        return "goods_cast_list";
    }

    @Override
    public AbstractDao getDbDao() {
        return DatabaseManager.getInstance().getDaoSession().getGiftCastItemBeanDao();
    }
}

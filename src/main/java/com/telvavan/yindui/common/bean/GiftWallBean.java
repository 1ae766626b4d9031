/*
 * Maps the resource type "goods_wall" to a GiftWallItemBean value persisted through the
 * GiftWallItemBean DAO.
 */
package com.telvavan.yindui.common.bean;

import data.DatabaseManager;

import org.greenrobot.greendao.AbstractDao;

public class GiftWallBean extends StaticResourceBean.StaticResourceItem<GiftWallItemBean> {
    @Override
    public String getStaticResourceType() {
        return "goods_wall";
    }

    @Override
    public AbstractDao getDbDao() {
        return DatabaseManager.getInstance().getDaoSession().getGiftWallItemBeanDao();
    }
}

package com.telvavan.yindui.common.bean;

import data.DatabaseManager;

import dao.EntityDao;

/**
 * Gift wall data is cached under the "goods_wall" resource type in its own DAO.
 */
public class GiftWallBean extends StaticResourceBean.StaticResourceItem<GiftWallItemBean> {
    @Override
    public String getStaticResourceType() {
        return "goods_wall";
    }

    @Override
    public EntityDao getDbDao() {
        return DatabaseManager.getInstance().getDaoSession().getGiftWallBeanDao();
    }
}

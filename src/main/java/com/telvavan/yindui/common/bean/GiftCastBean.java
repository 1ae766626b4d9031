package com.telvavan.yindui.common.bean;

import data.DatabaseManager;

import dao.EntityDao;

/**
 * Uses the same "goods_cast_list" type string as GiftCastListBean, but with a separate DAO.
 */
public class GiftCastBean extends StaticResourceBean.StaticResourceItem<GiftCastItemBean> {
    @Override
    public String getStaticResourceType() {
        return "goods_cast_list";
    }

    @Override
    public EntityDao getDbDao() {
        return DatabaseManager.getInstance().getDaoSession().getGiftCastBeanDao();
    }
}

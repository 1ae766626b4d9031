package com.telvavan.yindui.common.bean;

import java.util.List;

import data.DatabaseManager;

import dao.EntityDao;

/**
 * GiftBiographyItem lists are cached under the "goods_lock" resource type in their own DAO.
 */
public class GiftBiographyBean extends StaticResourceBean.StaticResourceItem<List<GiftBiographyItem>> {

    @Override
    public String getStaticResourceType() {
        return "goods_lock";
    }

    @Override
    public EntityDao getDbDao() {
        return DatabaseManager.getInstance().getDaoSession().getGiftBiographyBeanDao();
    }
}

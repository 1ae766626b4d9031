/*
 * Ties the resource type "goods_lock" to a list of GiftBiographyItem and to the GiftBiographyItem
 * DAO, and overrides only these two lookups.
 */
package com.telvavan.yindui.common.bean;

import java.util.List;

import data.DatabaseManager;

import org.greenrobot.greendao.AbstractDao;

public class GiftBiographyBean extends StaticResourceBean.StaticResourceItem<List<GiftBiographyItem>> {

    @Override
    public String getStaticResourceType() {
        return "goods_lock";
    }

    @Override
    public AbstractDao getDbDao() {
        return DatabaseManager.getInstance().getDaoSession().getGiftBiographyItemDao();
    }
}

/*
 * Binds the "gold_shop" static resource, a list of GoldShopItem, to its greenDAO DAO from the
 * shared DatabaseManager session.
 */
package com.telvavan.yindui.common.bean;

import java.util.List;

import data.DatabaseManager;

import org.greenrobot.greendao.AbstractDao;

public class GoldShopBean extends StaticResourceBean.StaticResourceItem<List<GoldShopItem>> {
    @Override
    public AbstractDao getDbDao() {
        return DatabaseManager.getInstance().getDaoSession().getGoldShopItemDao();
    }

    @Override
    public String getStaticResourceType() {
        return "gold_shop";
    }
}

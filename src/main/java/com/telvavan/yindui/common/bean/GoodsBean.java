/*
 * Binds the "goods" static resource, a list of GoodsItemBean, to its greenDAO DAO from the shared
 * DatabaseManager session.
 */
package com.telvavan.yindui.common.bean;

import java.util.List;

import data.DatabaseManager;

import org.greenrobot.greendao.AbstractDao;

public class GoodsBean extends StaticResourceBean.StaticResourceItem<List<GoodsItemBean>> {
    @Override
    public AbstractDao getDbDao() {
        return DatabaseManager.getInstance().getDaoSession().getGoodsItemBeanDao();
    }

    @Override
    public String getStaticResourceType() {
        return "goods";
    }
}

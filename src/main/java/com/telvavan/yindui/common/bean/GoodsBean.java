package com.telvavan.yindui.common.bean;

import java.util.List;

import data.DatabaseManager;

import dao.EntityDao;

/**
 * Static resource item holding the list of GoodsItemBean, persisted through the goods DAO.
 */
public class GoodsBean extends StaticResourceBean.StaticResourceItem<List<GoodsItemBean>> {
    @Override
    public EntityDao getDbDao() {
        return DatabaseManager.getInstance().getDaoSession().getGoodsDao();
    }

    @Override
    public String getStaticResourceType() {
        return "goods";
    }
}

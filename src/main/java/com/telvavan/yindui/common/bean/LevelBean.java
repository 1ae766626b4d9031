package com.telvavan.yindui.common.bean;

import data.DatabaseManager;

import dao.EntityDao;

/**
 * Static resource item holding one LevelItemBean, persisted through the level DAO.
 */
public class LevelBean extends StaticResourceBean.StaticResourceItem<LevelItemBean> {
    @Override
    public EntityDao getDbDao() {
        return DatabaseManager.getInstance().getDaoSession().getLevelDao();
    }

    @Override
    public String getStaticResourceType() {
        return "level";
    }
}

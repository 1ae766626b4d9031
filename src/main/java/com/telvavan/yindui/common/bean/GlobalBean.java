package com.telvavan.yindui.common.bean;

import data.DatabaseManager;

import dao.EntityDao;

/**
 * Static resource item holding one GlobalItemBean, persisted through the global DAO.
 */
public class GlobalBean extends StaticResourceBean.StaticResourceItem<GlobalItemBean> {
    @Override
    public EntityDao getDbDao() {
        return DatabaseManager.getInstance().getDaoSession().getGlobalDao();
    }

    @Override
    public String getStaticResourceType() {
        return "global";
    }
}

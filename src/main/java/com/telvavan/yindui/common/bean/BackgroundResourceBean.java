package com.telvavan.yindui.common.bean;

import data.DatabaseManager;

import dao.EntityDao;

/**
 * Background lists are cached under the "background" resource type and stored through their own
 * DAO.
 */
public class BackgroundResourceBean extends StaticResourceBean.StaticResourceItem<BackgroundItemBean> {
    @Override
    public String getStaticResourceType() {
        return "background";
    }

    @Override
    public EntityDao getDbDao() {
        return DatabaseManager.getInstance().getDaoSession().getBackgroundResourceBeanDao();
    }


}

/*
 * Binds the "level" static resource, a single LevelItemBean, to its greenDAO DAO from the shared
 * DatabaseManager session.
 */
package com.telvavan.yindui.common.bean;

import data.DatabaseManager;

import org.greenrobot.greendao.AbstractDao;

public class LevelBean extends StaticResourceBean.StaticResourceItem<LevelItemBean> {
    @Override
    public AbstractDao getDbDao() {
        return DatabaseManager.getInstance().getDaoSession().getLevelItemBeanDao();
    }

    @Override
    public String getStaticResourceType() {
        return "level";
    }
}

/*
 * Binds the "global" static resource, a single GlobalItemBean, to its greenDAO DAO from the shared
 * DatabaseManager session.
 */
package com.telvavan.yindui.common.bean;

import data.DatabaseManager;

import org.greenrobot.greendao.AbstractDao;

public class GlobalBean extends StaticResourceBean.StaticResourceItem<GlobalItemBean> {
    @Override
    public AbstractDao getDbDao() {
        return DatabaseManager.getInstance().getDaoSession().getGlobalItemBeanDao();
    }

    @Override
    public String getStaticResourceType() {
        return "global";
    }
}

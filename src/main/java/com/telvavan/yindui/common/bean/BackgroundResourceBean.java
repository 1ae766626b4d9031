/*
 * Registers background data as the static resource of type "background", kept through the
 * BackgroundItemBean DAO, and adds no other behaviour.
 */
package com.telvavan.yindui.common.bean;

import data.DatabaseManager;

import org.greenrobot.greendao.AbstractDao;

public class BackgroundResourceBean extends StaticResourceBean.StaticResourceItem<BackgroundItemBean> {
    @Override
    public String getStaticResourceType() {
        return "background";
    }

    @Override
    public AbstractDao getDbDao() {
        return DatabaseManager.getInstance().getDaoSession().getBackgroundItemBeanDao();
    }


}

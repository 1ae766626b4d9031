/*
 * Static resource item for "yt_policy" holding a single PolicyItemBean, persisted through its DAO
 * from the shared database session.
 */
package com.telvavan.yindui.common.bean;

import data.DatabaseManager;

import org.greenrobot.greendao.AbstractDao;

/**
 * 静态资源:yt_policy
 */
public class PolicyBean extends StaticResourceBean.StaticResourceItem<PolicyItemBean> {

    @Override
    public AbstractDao getDbDao() {
        return DatabaseManager.getInstance().getDaoSession().getPolicyItemBeanDao();
    }

    @Override
    public String getStaticResourceType() {
        return "yt_policy";
    }
}

/*
 * Static resource item for "app_android" holding one UpgradeInfoItem, persisted through its DAO
 * from the shared database session.
 */
package com.telvavan.yindui.common.bean;

import data.DatabaseManager;

import org.greenrobot.greendao.AbstractDao;

/**
 * 静态资源:app_android --- 升级相关
 */
public class UpgradeInfoBean extends StaticResourceBean.StaticResourceItem<UpgradeInfoItem> {

    @Override
    public AbstractDao getDbDao() {
        return DatabaseManager.getInstance().getDaoSession().getUpgradeInfoItemDao();
    }

    @Override
    public String getStaticResourceType() {
        return "app_android";
    }
}

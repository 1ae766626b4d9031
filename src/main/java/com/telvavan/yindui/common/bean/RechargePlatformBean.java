/*
 * Static resource item for "recharge_platform_config" holding one RechargePlatformBeanItem,
 * persisted through its DAO from the shared database session; the type string also forms the
 * preference key for its version.
 */
package com.telvavan.yindui.common.bean;

import data.DatabaseManager;

import org.greenrobot.greendao.AbstractDao;

/**
 * 静态资源:recharge_platform_config --- 充值支持的渠道
 */
public class RechargePlatformBean extends StaticResourceBean.StaticResourceItem<RechargePlatformBeanItem> {

    @Override
    public AbstractDao getDbDao() {
        return DatabaseManager.getInstance().getDaoSession().getRechargePlatformBeanItemDao();
    }

    @Override
    public String getStaticResourceType() {
        return "recharge_platform_config";
    }

}

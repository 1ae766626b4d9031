/*
 * Static resource item for "virtual_segment" holding one VirtualNumBean, persisted through its DAO
 * from the shared database session.
 */
package com.telvavan.yindui.common.bean;

import data.DatabaseManager;

import org.greenrobot.greendao.AbstractDao;

/**
 * 静态资源:virtual_segment
 */
public class VirtualSourceBean extends StaticResourceBean.StaticResourceItem<VirtualNumBean> {

    @Override
    public AbstractDao getDbDao() {
        return DatabaseManager.getInstance().getDaoSession().getVirtualNumBeanDao();
    }

    @Override
    public String getStaticResourceType() {
        return "virtual_segment";
    }
}

/*
 * Binds the "banner" static resource, a list of HomeBannerItemBean, to its greenDAO DAO from the
 * shared DatabaseManager session.
 */
package com.telvavan.yindui.common.bean;

import java.util.List;

import data.DatabaseManager;

import org.greenrobot.greendao.AbstractDao;

public class HomeBannerBean extends StaticResourceBean.StaticResourceItem<List<HomeBannerItemBean>> {
    @Override
    public AbstractDao getDbDao() {
        return DatabaseManager.getInstance().getDaoSession().getHomeBannerItemBeanDao();
    }

    @Override
    public String getStaticResourceType() {
        return "banner";
    }
}

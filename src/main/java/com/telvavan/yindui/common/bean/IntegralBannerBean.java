/*
 * Binds the "banner_integral" static resource, a list of IntegralBannerItemBean, to its greenDAO
 * DAO from the shared DatabaseManager session.
 */
package com.telvavan.yindui.common.bean;

import java.util.List;

import data.DatabaseManager;

import org.greenrobot.greendao.AbstractDao;

public class IntegralBannerBean extends StaticResourceBean.StaticResourceItem<List<IntegralBannerItemBean>> {
    @Override
    public AbstractDao getDbDao() {
        return DatabaseManager.getInstance().getDaoSession().getIntegralBannerItemBeanDao();
    }

    @Override
    public String getStaticResourceType() {
        return "banner_integral";
    }
}

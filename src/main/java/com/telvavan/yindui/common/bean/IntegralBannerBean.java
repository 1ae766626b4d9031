package com.telvavan.yindui.common.bean;

import java.util.List;

import data.DatabaseManager;

import dao.EntityDao;

/**
 * Static resource item holding integral banner entries. Its type name "banner_integral" is
 * distinct from "banner".
 */
public class IntegralBannerBean extends StaticResourceBean.StaticResourceItem<List<IntegralBannerItemBean>> {
    @Override
    public EntityDao getDbDao() {
        return DatabaseManager.getInstance().getDaoSession().getIntegralBannerDao();
    }

    @Override
    public String getStaticResourceType() {
        return "banner_integral";
    }
}

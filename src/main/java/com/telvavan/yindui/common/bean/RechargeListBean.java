/*
 * Static resource item for "recharge_android" whose data is a list of RechargeListItemBean
 * entries, persisted through their DAO from the shared database session.
 */
package com.telvavan.yindui.common.bean;

import java.util.List;

import data.DatabaseManager;

import org.greenrobot.greendao.AbstractDao;

/**
 * 静态资源:recharge_android --- 充值列表
 */
public class RechargeListBean extends StaticResourceBean.StaticResourceItem<List<RechargeListItemBean>> {

    @Override
    public AbstractDao getDbDao() {
        return DatabaseManager.getInstance().getDaoSession().getRechargeListItemBeanDao();
    }

    @Override
    public String getStaticResourceType() {
        return "recharge_android";
    }
}

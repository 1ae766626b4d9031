package com.telvavan.yindui.common.bean;

import java.util.List;

import data.DatabaseManager;

import dao.EntityDao;

/**
 * Switch item lists are cached under the "list_switch" resource type in their own DAO.
 */
public class FuncSwitchBean extends StaticResourceBean.StaticResourceItem<List<FuncSwitchItemBean>> {
    @Override
    public String getStaticResourceType() {
        return "list_switch";
    }

    @Override
    public EntityDao getDbDao() {
        return DatabaseManager.getInstance().getDaoSession().getFuncSwitchBeanDao();
    }
}

/*
 * Registers a list of FuncSwitchItemBean as the static resource of type "list_switch", persisted
 * through the matching DAO from the session.
 */
package com.telvavan.yindui.common.bean;

import java.util.List;

import data.DatabaseManager;

import org.greenrobot.greendao.AbstractDao;

public class FuncSwitchBean extends StaticResourceBean.StaticResourceItem<List<FuncSwitchItemBean>> {
    @Override
    public String getStaticResourceType() {
        return "list_switch";
    }

    @Override
    public AbstractDao getDbDao() {
        return DatabaseManager.getInstance().getDaoSession().getFuncSwitchItemBeanDao();
    }
}

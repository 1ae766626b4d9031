/*
 * Binds the "label" static resource, a list of LabelItemBean, to its greenDAO DAO from the shared
 * DatabaseManager session.
 */
package com.telvavan.yindui.common.bean;

import java.util.List;

import data.DatabaseManager;

import org.greenrobot.greendao.AbstractDao;

public class LabelBean extends StaticResourceBean.StaticResourceItem<List<LabelItemBean>> {
    @Override
    public AbstractDao getDbDao() {
        return DatabaseManager.getInstance().getDaoSession().getLabelItemBeanDao();
    }

    @Override
    public String getStaticResourceType() {
        return "label";
    }
}

/*
 * Static resource item for "noble_emoticon" whose data is a list of noble face items, stored
 * through the NobleFaceItemBean DAO from the shared database session.
 */
package com.telvavan.yindui.common.bean;

import java.util.List;

import data.DatabaseManager;

import org.greenrobot.greendao.AbstractDao;

public class NobleFaceBean extends StaticResourceBean.StaticResourceItem<List<NobleFaceItemBean>> {

    @Override
    public AbstractDao getDbDao() {
        return DatabaseManager.getInstance().getDaoSession().getNobleFaceItemBeanDao();
    }

    @Override
    public String getStaticResourceType() {
        return "noble_emoticon";
    }
}

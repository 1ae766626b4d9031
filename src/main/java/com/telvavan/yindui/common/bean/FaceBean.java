/*
 * Registers a list of FaceItemBean as the static resource of type "face", stored through the
 * FaceItemBean DAO from the session.
 */
package com.telvavan.yindui.common.bean;

import java.util.List;

import data.DatabaseManager;

import org.greenrobot.greendao.AbstractDao;

public class FaceBean extends StaticResourceBean.StaticResourceItem<List<FaceItemBean>> {
    @Override
    public String getStaticResourceType() {
        return "face";
    }

    @Override
    public AbstractDao getDbDao() {
        return DatabaseManager.getInstance().getDaoSession().getFaceItemBeanDao();
    }
}

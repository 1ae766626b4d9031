package com.telvavan.yindui.common.bean;

import java.util.List;

import data.DatabaseManager;

import dao.EntityDao;

/**
 * Face item lists are cached under the "face" resource type in the FaceBean DAO.
 */
public class FaceBean extends StaticResourceBean.StaticResourceItem<List<FaceItemBean>> {
    @Override
    public String getStaticResourceType() {
        return "face";
    }

    @Override
    public EntityDao getDbDao() {
        return DatabaseManager.getInstance().getDaoSession().getFaceBeanDao();
    }
}

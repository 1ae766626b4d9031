package com.telvavan.yindui.common.bean;

import java.util.List;

import data.DatabaseManager;

import dao.EntityDao;

/**
 * These lists are cached under the "emoticon_list" resource type in the FriendIceBean DAO.
 */
public class FriendIceBean extends StaticResourceBean.StaticResourceItem<List<FriendIceItemBean>> {
    @Override
    public String getStaticResourceType() {
        return "emoticon_list";
    }

    @Override
    public EntityDao getDbDao() {
        return DatabaseManager.getInstance().getDaoSession().getFriendIceBeanDao();
    }
}

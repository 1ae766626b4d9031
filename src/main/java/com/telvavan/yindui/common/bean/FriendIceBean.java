/*
 * Registers a list of FriendIceItemBean as the static resource of type "emoticon_list", persisted
 * through the matching DAO from the session.
 */
package com.telvavan.yindui.common.bean;

import java.util.List;

import data.DatabaseManager;

import org.greenrobot.greendao.AbstractDao;

public class FriendIceBean extends StaticResourceBean.StaticResourceItem<List<FriendIceItemBean>> {
    @Override
    public String getStaticResourceType() {
        return "emoticon_list";
    }

    @Override
    public AbstractDao getDbDao() {
        return DatabaseManager.getInstance().getDaoSession().getFriendIceItemBeanDao();
    }
}

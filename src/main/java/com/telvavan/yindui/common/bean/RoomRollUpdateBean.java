/*
 * Static resource item for "turntable_room_context" whose data is a list of RoomRollUpdateItem
 * entries, persisted through their DAO from the shared database session.
 */
package com.telvavan.yindui.common.bean;

import java.util.List;

import data.DatabaseManager;

import org.greenrobot.greendao.AbstractDao;

/**
 * 静态资源:turntable_room_context --- 转盘功能
 */
public class RoomRollUpdateBean extends StaticResourceBean.StaticResourceItem<List<RoomRollUpdateItem>> {

    @Override
    public AbstractDao getDbDao() {
        return DatabaseManager.getInstance().getDaoSession().getRoomRollUpdateItemDao();
    }

    @Override
    public String getStaticResourceType() {
        return "turntable_room_context";
    }
}

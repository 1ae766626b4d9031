/*
 * Static resource item for "voice_type" whose data is a list of RoomTypeTagItemBean entries,
 * persisted through their DAO from the shared database session.
 */
package com.telvavan.yindui.common.bean;

import java.util.List;

import data.DatabaseManager;

import org.greenrobot.greendao.AbstractDao;

/**
 * 静态资源:voice_type --- 房间类型标签
 */
public class RoomTypeTagBean extends StaticResourceBean.StaticResourceItem<List<RoomTypeTagItemBean>> {

    @Override
    public AbstractDao getDbDao() {
        return DatabaseManager.getInstance().getDaoSession().getRoomTypeTagItemBeanDao();
    }

    @Override
    public String getStaticResourceType() {
        return "voice_type";
    }
}

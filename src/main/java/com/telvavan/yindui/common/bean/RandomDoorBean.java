/*
 * Static resource item for "voice_random" whose data is a list of RandomDoorItemBean entries,
 * persisted through their DAO from the shared database session.
 */
package com.telvavan.yindui.common.bean;

import java.util.List;

import data.DatabaseManager;

import org.greenrobot.greendao.AbstractDao;

/**
 * 静态资源:voice_random --- 随机下一门
 */
public class RandomDoorBean extends StaticResourceBean.StaticResourceItem<List<RandomDoorItemBean>> {

    @Override
    public AbstractDao getDbDao() {
        return DatabaseManager.getInstance().getDaoSession().getRandomDoorItemBeanDao();
    }

    @Override
    public String getStaticResourceType() {
        return "voice_random";
    }
}

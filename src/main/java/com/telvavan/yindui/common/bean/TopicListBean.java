/*
 * Static resource item for "talk" whose data is a list of TopicItemBean groups, persisted through
 * their DAO from the shared database session.
 */
package com.telvavan.yindui.common.bean;

import java.util.List;

import data.DatabaseManager;

import org.greenrobot.greendao.AbstractDao;

/**
 * 静态资源:talk --- 动态列表
 */
public class TopicListBean extends StaticResourceBean.StaticResourceItem<List<TopicItemBean>> {

    @Override
    public AbstractDao getDbDao() {
        return DatabaseManager.getInstance().getDaoSession().getTopicItemBeanDao();
    }

    @Override
    public String getStaticResourceType() {
        return "talk";
    }
}

package com.telvavan.yindui.common.bean;

import java.util.List;

import data.DatabaseManager;

import org.greenrobot.greendao.AbstractDao;

/**
 * TopicItemBean lists are stored under "goods_cast_list", the same type string GiftCastBean
 * returns, through the TopicItemBean DAO (DaoSession has no table of its own for them).
 */
public class GiftCastListBean extends StaticResourceBean.StaticResourceItem<List<TopicItemBean>> {
    @Override
    public String getStaticResourceType() {
        return "goods_cast_list";
    }

    @Override
    public AbstractDao getDbDao() {
        return DatabaseManager.getInstance().getDaoSession().getTopicItemBeanDao();
    }
}

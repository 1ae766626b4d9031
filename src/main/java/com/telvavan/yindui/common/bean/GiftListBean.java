/*
 * Registers a list of GiftItemBean categories as the static resource of type "gift", stored
 * through the GiftItemBean DAO.
 */
package com.telvavan.yindui.common.bean;

import java.util.List;

import data.DatabaseManager;

import org.greenrobot.greendao.AbstractDao;

public class GiftListBean extends StaticResourceBean.StaticResourceItem<List<GiftItemBean>> {
    @Override
    public String getStaticResourceType() {
        return "gift";
    }

    @Override
    public AbstractDao getDbDao() {
        return DatabaseManager.getInstance().getDaoSession().getGiftItemBeanDao();
    }
}

/*
 * Binds the "voice_classify" static resource, a list of HomeVoiceItem, to its greenDAO DAO from
 * the shared DatabaseManager session.
 */
package com.telvavan.yindui.common.bean;

import java.util.List;

import data.DatabaseManager;

import org.greenrobot.greendao.AbstractDao;

public class HomeVoiceTabBean extends StaticResourceBean.StaticResourceItem<List<HomeVoiceItem>> {
    @Override
    public AbstractDao getDbDao() {
        return DatabaseManager.getInstance().getDaoSession().getHomeVoiceItemDao();
    }

    @Override
    public String getStaticResourceType() {
        return "voice_classify";
    }
}

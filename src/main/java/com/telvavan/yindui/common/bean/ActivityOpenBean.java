/*
 * Registers activity entrance data as the static resource of type "entrance", stored through the
 * ActivityItemBean DAO.
 */
package com.telvavan.yindui.common.bean;

import com.telvavan.yindui.main.view.WonderfulActivitiesReadView;

import data.DatabaseManager;

import org.greenrobot.greendao.AbstractDao;

public class ActivityOpenBean extends StaticResourceBean.StaticResourceItem<ActivityItemBean> {
    @Override
    public String getStaticResourceType() {
        return "entrance";
    }

    @Override
    public AbstractDao getDbDao() {
        return DatabaseManager.getInstance().getDaoSession().getActivityItemBeanDao();
    }

    @Override
    public void updateVersion(String version) {
        // Runs before super.updateVersion, so the view gets the value getLastVersion returns
        // before the base update, together with the incoming version.
        WonderfulActivitiesReadView.enableIfDifferent(getLastVersion(), version);
        super.updateVersion(version);
    }
}

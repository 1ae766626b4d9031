/*
 * Marks the "lucky_house" resource with the raw StaticResourceItem type and no DAO, since getDbDao
 * returns null. It lets IntegralReadView react when the version updates.
 */
package com.telvavan.yindui.common.bean;

import com.telvavan.yindui.lantaren.view.IntegralReadView;

import org.greenrobot.greendao.AbstractDao;

public class IntegralCastBean extends StaticResourceBean.StaticResourceItem {

    @Override
    public void updateVersion(String lastVersion) {
        // Runs before super.updateVersion, so resetIfChanged receives the version held before this
        // call together with the new one.
        IntegralReadView.resetIfChanged(this.getLastVersion(), lastVersion);
        super.updateVersion(lastVersion);
    }

    @Override
    public AbstractDao getDbDao() {
        return null;
    }

    @Override
    public String getStaticResourceType() {
        return "lucky_house";
    }
}

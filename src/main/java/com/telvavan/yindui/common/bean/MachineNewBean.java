/*
 * Tracks only the version of the egg_machine static resource and has no DAO or data; updateVersion
 * passes the old and new versions to the egg machine view before the stored version is
 * overwritten.
 */
package com.telvavan.yindui.common.bean;

import com.telvavan.yindui.lantaren.view.EggMachineView;

import org.greenrobot.greendao.AbstractDao;

/**
 * 静态资源:egg_machine --- 砸蛋 新版本
 */
public class MachineNewBean extends StaticResourceBean.StaticResourceItem {

    @Override
    public void updateVersion(String version) {
        EggMachineView.resetEggState(getLastVersion(), version);
        super.updateVersion(version);
    }

    @Override
    public AbstractDao getDbDao() {
        return null;
    }

    @Override
    public String getStaticResourceType() {
        return "egg_machine";
    }

    @Override
    public PolicyItemBean getData() {
        return null;
    }
}

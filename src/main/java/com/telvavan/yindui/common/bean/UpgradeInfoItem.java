/*
 * Carries one app version's details: a download URL, an int version code, a description, a display
 * name and an int state, as public fields with matching getters and setters.
 */
package com.telvavan.yindui.common.bean;

import java.util.List;

public class UpgradeInfoItem {

    public String appUrl;
    /**
     * versionCode is a whole number while versionName is free text; nothing here ties one to the
     * other, so each is set on its own.
     */
    public int versionCode;
    public String versionDesc;
    public String versionName;
    public int versionState;

    public String getAppUrl() {
        return appUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionDesc() {
        return versionDesc;
    }

    public void setVersionDesc(String versionDesc) {
        this.versionDesc = versionDesc;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public int getVersionState() {
        return versionState;
    }

    public void setVersionState(int versionState) {
        this.versionState = versionState;
    }

}

package com.telvavan.yindui.base.db.bean;

import java.util.List;

public class HostUrlBean {

    public String ip;
    public List navs;
    public String version;

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public List getNavs() {
        return navs;
    }

    public void setNavs(List navs) {
        this.navs = navs;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

}
